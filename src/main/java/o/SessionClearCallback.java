/*
 * When the watched video session reports its release, clears that source's ads and player session
 * through SessionManager and then runs the deferred action.
 */
package o;

import com.alneren.video.base.VideoSource;

public final class SessionClearCallback implements SessionReleaseCallback {
   final VideoSource source;
   final Runnable onCleared;

   SessionClearCallback(VideoSource source, Runnable onCleared) {
      this.source = source;
      this.onCleared = onCleared;
   }

   @Override
   public void onReleased() {
      SessionManager.clearSession(SessionManager.INSTANCE, this.source);
      this.onCleared.run();
   }
}
