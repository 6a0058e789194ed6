package o;

/** Marker parent of transition updates. */
public interface BaseTransitionUpdate {
}
