package o;

/**
 * The video SDK's playback analytics as the player views report to it: the app going to the
 * background or coming back, and the analytics context of a session changing.
 */
public interface VideoAnalytics {
   void onForeground();

   void onBackground();

   /** The context data of the session's source changed. */
   void updateContext(PlayerSession session);
}
