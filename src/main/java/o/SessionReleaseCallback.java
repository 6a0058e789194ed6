package o;

/** Told once when a video session has been released (it reached SUSPENDED or FINISHED). */
public interface SessionReleaseCallback {
   void onReleased();
}
