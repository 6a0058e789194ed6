package o;

/** Receives the velocity of a motion (pixels per second on each axis). */
public interface MotionTracker {
    void update(float velocityX, float velocityY);
}
