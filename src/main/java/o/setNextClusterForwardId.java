package o;

/** Marker parent of view collections and over-scroll modes. */
public interface setNextClusterForwardId {
}
