package o;

import android.view.ViewGroup;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.players.alneren.ExoPlayerView;
import com.alneren.video.session.VideoSessionState;

import java.lang.ref.WeakReference;

import player.Callback;
import player.CastManager;
import player.VideoSession;

/**
 * One source playing in one host view, as the session manager keeps it: the player view made for
 * it (laid over the host view) and the video session that drives that view. Releasing it stops the
 * session, frees the player and takes the view off its host. The host view is held weakly.
 */
public final class PlayerSession {
   /** One cast manager for every session of the app, as there is one cast device connection. */
   private static final CastManager CAST_MANAGER = new CastManager();

   private WeakReference<FCVideoPlayer> parentRef;
   private final VideoSource videoSource;
   private final PlayerView playerView;
   private final VideoSession videoSession;
   private boolean released;

   public PlayerSession(FCVideoPlayer parent, VideoSource videoSource) {
      this.parentRef = new WeakReference<>(parent);
      this.videoSource = videoSource;
      ExoPlayerView view = new ExoPlayerView(parent.getContext());
      parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
      this.playerView = view;
      this.videoSession = new VideoSession(videoSource, view, CAST_MANAGER, parent,
            VideoSdk.getInstance().getLogger());
   }

   public VideoSource getVideoSource() {
      return videoSource;
   }

   public VideoSession getVideoSession() {
      return videoSession;
   }

   public PlayerView getPlayerView() {
      return playerView;
   }

   /** True until the session is released or has ended (finished or failed). */
   public boolean isActive() {
      VideoSessionState state = videoSession.getState();
      return !released && state != VideoSessionState.FINISHED && state != VideoSessionState.ERROR;
   }

   /** Stops the session's playback; the player view stays with its host. */
   public void stop() {
      if (!released) {
         stopSession();
      }
   }

   private void stopSession() {
      videoSession.stopSession(new Callback() {
         @Override
         public void onComplete() {
         }
      });
   }

   /** Stops the session, frees the player and takes its view off the host; later calls do nothing. */
   public void release() {
      if (released) {
         return;
      }
      // Marked first: stopping ends the session, and its host answers FINISHED with release().
      released = true;
      stopSession();
      videoSession.setVideoPlayer(null);
      playerView.clear();
      FCVideoPlayer parent = parentRef.get();
      if (parent != null) {
         parent.removeView(playerView);
      }
   }

   /** Releases the session and forgets the host view. */
   public void destroy() {
      release();
      parentRef = new WeakReference<>(null);
   }
}
