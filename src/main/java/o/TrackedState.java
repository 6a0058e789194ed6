package o;

/** State kept for an object while it is alive (see WeakStateRegistry). */
public class TrackedState {
    public TrackedState() {
    }
}
