package o;

/** Marker parent of transition updates. */
public interface setAnchorId {
}
