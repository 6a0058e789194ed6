package internal;

/** Gets the host elements a flow is anchored to; null when one of them is not on screen. */
public interface TargetBoundsCallback {
    void onResult(TargetNodes nodes);
}
