package o;

/** Marker: the type keeps only its key fields. */
public interface KeyFieldsOnly {
}
