/*
 * Passes only velocityX to the tracker, with 0 for the second value; isActive always returns
 * false.
 */
package o;

public class MotionHandler {
  public void apply(
      float velocityX, float velocityY, float progression, MotionTracker motionTracker) {
    motionTracker.update(velocityX, 0.0F);
  }

  boolean isActive () {
    return false;
  }
}
