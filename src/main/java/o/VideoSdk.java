package o;

/**
 * The video SDK's session settings: the listener told of each current player session (none by
 * default), the playback analytics (off until one is set) and the SDK's logger.
 */
public final class VideoSdk {
   private static final SessionListener NO_LISTENER = session -> { };
   private static final VideoAnalytics NO_ANALYTICS = new VideoAnalytics() {
      @Override
      public void onForeground() {
      }

      @Override
      public void onBackground() {
      }

      @Override
      public void updateContext(PlayerSession session) {
      }
   };

   // After the defaults above, so the instance starts with them set.
   private static final VideoSdk INSTANCE = new VideoSdk();

   private volatile SessionListener sessionListener = NO_LISTENER;
   private volatile VideoAnalytics analytics = NO_ANALYTICS;

   private VideoSdk() {
   }

   public static VideoSdk getInstance() {
      return INSTANCE;
   }

   public SessionListener getSessionListener() {
      return sessionListener;
   }

   /** Sets the listener; null removes it. */
   public void setSessionListener(SessionListener listener) {
      this.sessionListener = listener == null ? NO_LISTENER : listener;
   }

   /** True while no playback analytics is set. */
   public boolean isAnalyticsDisabled() {
      return analytics == NO_ANALYTICS;
   }

   public VideoAnalytics getAnalytics() {
      return analytics;
   }

   /** Sets the playback analytics; null turns it off. */
   public void setAnalytics(VideoAnalytics analytics) {
      this.analytics = analytics == null ? NO_ANALYTICS : analytics;
   }

   public VideoLogger getLogger() {
      return VideoLoggerProvider.getInstance().getLogger();
   }
}
