package o;

/** Marker of sources (see ExitTarget). */
public interface SourceMarker {
}
