/*
 * Tracks one player session, the active video session and a stream-session handler in static
 * fields, and coordinates their creation and teardown for a video source. Each per-source
 * operation goes through findSession, which matches only the current player session's source, so
 * calls for any other source do nothing or return null. createSession releases the previous player
 * session, starts a handler when the source carries session details, and notifies the session
 * listener. runWhenReleased holds back an action until a different active video session is
 * released, finishing through SessionClearCallback and clearVideoSession.
 */
package o;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.CSLSessionHandler;
import com.alneren.video.session.VideoSessionState;
import kotlin.jvm.internal.Intrinsics;
import player.PlayerViewSessionKt;
import player.StateListener;
import player.VideoSession;

public final class SessionManager {
   /**
    * Replaced by each startSession call; only resetHandler ends it and clears the field.
    */
   private static CSLSessionHandler sessionHandler;
   private static PlayerSession currentSession;
   /**
    * Assigned through setVideoSession; releaseSession nulls it when it belongs to the released
    * player session, and runWhenReleased nulls it when no different session is active.
    */
   private static VideoSession videoSession;
   public static final SessionManager INSTANCE;

   private SessionManager() {
   }

   /**
    * Static entry point that lets SessionClearCallback reach the private clearVideoSession on the
    * instance.
    */
   public static final void clearSession(SessionManager manager, VideoSource source) {
      manager.clearVideoSession(source);
   }

   public static VideoSession getVideoSession() {
      return videoSession;
   }

   public static void setVideoSession(VideoSession session) {
      videoSession = session;
   }

   public static void startSession(String userId, VideoSource videoSource, PlayerView playerView) {
      Intrinsics.checkParameterIsNotNull(userId, "userId");
      Intrinsics.checkParameterIsNotNull(videoSource, "videoSource");
      Intrinsics.checkParameterIsNotNull(playerView, "playerView");
      sessionHandler = new CSLSessionHandler(userId, videoSource, playerView);
   }

   public static PlayerSession createSession(VideoSource videoSrc, FCVideoPlayer parent) {
      Intrinsics.checkParameterIsNotNull(videoSrc, "videoSrc");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      String sourceId = videoSrc.getUniqueId();
      logSession(4, "getVideoSession", sourceId);
      // The old session is released before it is replaced, so only one player session is held at a
      // time.
      releaseWrapper(currentSession);
      currentSession = new PlayerSession(parent, videoSrc);
      // A source under the concurrent-stream limit starts its stream session with the player.
      if (videoSrc.getSessionDetails() != null) {
         // A missing userId entry becomes an empty string.
         Object userId = videoSrc.getContextParams().get("userId");
         startSession(userId == null ? "" : userId.toString(), videoSrc, currentSession.getPlayerView());
      }
      SessionListener listener = VideoSdk.getInstance().getSessionListener();
      PlayerSession session = currentSession;
      Intrinsics.checkNotNull(session);
      listener.onSession(session);
      // currentSession is read again after the listener runs, so a listener that replaces it
      // changes the return value, and one that releases it makes checkNotNull throw.
      session = currentSession;
      Intrinsics.checkNotNull(session);
      return session;
   }

   public static PlayerSession getSession(VideoSource videoSrc) {
      Intrinsics.checkParameterIsNotNull(videoSrc, "videoSrc");
      return findSession(videoSrc);
   }

   public static void releaseSession(VideoSource videoSrc) {
      Intrinsics.checkParameterIsNotNull(videoSrc, "videoSrc");
      PlayerSession session = findSession(videoSrc);
      VideoSession sessionVideo;
      if (session != null) {
         sessionVideo = session.getVideoSession();
      } else {
         sessionVideo = null;
      }

      // If videoSrc has no matching session, sessionVideo is null and this matches only when
      // videoSession is already null.
      if (Intrinsics.areEqual(videoSession, sessionVideo)) {
         videoSession = null;
      }

      PlayerSession current = currentSession;
      VideoSource currentSource;
      if (current != null) {
         currentSource = current.getVideoSource();
      } else {
         currentSource = null;
      }

      if (Intrinsics.areEqual(currentSource, videoSrc)) {
         currentSession = null;
      }

      // When this runs, neither currentSession nor videoSession refers to the released session any
      // more.
      if (session != null) {
         session.destroy();
      }

   }

   public static void resetHandler(VideoSource videoSrc) {
      Intrinsics.checkParameterIsNotNull(videoSrc, "videoSrc");
      CSLSessionHandler handler = sessionHandler;
      VideoSource handlerSource;
      SessionDetails handlerDetails;
      String handlerSessionId;
      // The handler is ended only when its source's session id equals videoSrc's; two null ids
      // count as equal.
      if (handler != null && (handlerSource = handler.getVideoSource()) != null
            && (handlerDetails = handlerSource.getSessionDetails()) != null) {
         handlerSessionId = handlerDetails.getSessionId();
      } else {
         handlerSessionId = null;
      }

      SessionDetails details = videoSrc.getSessionDetails();
      if (Intrinsics.areEqual(handlerSessionId, details != null ? details.getSessionId() : null)) {
         CSLSessionHandler currentHandler = sessionHandler;
         if (currentHandler != null) {
            currentHandler.endSession();
         }

         sessionHandler = null;
      }

   }

   public static void releaseAds(VideoSource videoSrc) {
      Intrinsics.checkParameterIsNotNull(videoSrc, "videoSrc");
      String sourceId = videoSrc.getUniqueId();
      logSession(4, "releaseAdManager", sourceId);
      // Ads are released through the player view only when videoSrc is the current source and that
      // session has a view.
      PlayerSession session = findSession(videoSrc);
      if (session != null) {
         PlayerView view = session.getPlayerView();
         if (view != null) {
            PlayerViewSessionKt.releaseAds(view);
         }
      }

   }

   public static VideoSession getVideoSessionFor(VideoSource videoSrc) {
      Intrinsics.checkParameterIsNotNull(videoSrc, "videoSrc");
      PlayerSession session = findSession(videoSrc);
      return session != null ? session.getVideoSession() : null;
   }

   public static void refreshSession(VideoSource videoSrc) {
      Intrinsics.checkParameterIsNotNull(videoSrc, "videoSrc");
      // Only the current session is sent again; other sources are ignored.
      if (findSession(videoSrc) != null) {
         SessionListener listener = VideoSdk.getInstance().getSessionListener();
         PlayerSession session = findSession(videoSrc);
         Intrinsics.checkNotNull(session);
         listener.onSession(session);
      }

   }

   public static void stopSession(VideoSource videoSrc) {
      Intrinsics.checkParameterIsNotNull(videoSrc, "videoSrc");
      PlayerSession session = findSession(videoSrc);
      if (session != null) {
         session.stop();
      }

   }

   private static PlayerSession findSession(VideoSource source) {
      PlayerSession session = currentSession;
      if (session != null) {
         Intrinsics.checkNotNull(session);
         // Sources are matched with equals, not by identity.
         if (Intrinsics.areEqual(session.getVideoSource(), source)) {
            return currentSession;
         }
      }

      return null;
   }

   private static void releaseWrapper(PlayerSession session) {
      if (session != null) {
         session.release();
      }

   }

   private static boolean hasVideoSession() {
      return videoSession != null;
   }

   private static void logSession(int priority, String action, String sourceId) {
      StringBuilder message = new StringBuilder();
      message.append(action);
      message.append(' ');
      message.append(sourceId);
      VideoSdk.getInstance().getLogger().log(priority, "VideoSessionManager", message.toString());
   }

   // A different active session is released first; the action runs once it has been cleared.
   public final void runWhenReleased(VideoSession session, Runnable execute) {
      Intrinsics.checkParameterIsNotNull(execute, "execute");
      if (hasVideoSession() && !Intrinsics.areEqual(videoSession, session)) {
         VideoSession active = videoSession;
         Intrinsics.checkNotNull(active);
         // The active session's state listener is detached before its state is checked.
         active.setStateListener((StateListener) null);
         active = videoSession;
         Intrinsics.checkNotNull(active);
         // A session that is neither suspended nor finished gets a SessionClearCallback and the
         // method returns; execute runs later, when that session reports its release.
         if (active.getState() != VideoSessionState.SUSPENDED) {
            active = videoSession;
            Intrinsics.checkNotNull(active);
            if (active.getState() != VideoSessionState.FINISHED) {
               active = videoSession;
               Intrinsics.checkNotNull(active);
               VideoSource source = active.getVideoSource();
               active = videoSession;
               Intrinsics.checkNotNull(active);
               active.setReleaseCallback((SessionReleaseCallback) (new SessionClearCallback(source, execute)));
               return;
            }
         }

         // A suspended or finished session is cleared at once and execute runs now; videoSession
         // itself stays set on this path.
         if (hasVideoSession()) {
            active = videoSession;
            Intrinsics.checkNotNull(active);
            clearVideoSession(active.getVideoSource());
            execute.run();
         }
      } else {
         // Reached when there is no active session or it is the same one; either way the field is
         // nulled before execute runs.
         videoSession = null;
         execute.run();
      }

   }

   /**
    * Ads are released first, then the player session; currentSession still refers to the released
    * session afterwards.
    */
   private final void clearVideoSession(VideoSource source) {
      logSession(4, "clearAnalyticsVideoSession", source != null ? source.getUniqueId() : null);
      if (source != null) {
         releaseAds(source);
         PlayerSession session = findSession(source);
         if (session != null) {
            session.release();
         }
      }

   }

   static {
      // Created once when the class loads; clearSession and SessionClearCallback use this
      // instance.
      SessionManager manager = new SessionManager();
      INSTANCE = manager;
   }
}
