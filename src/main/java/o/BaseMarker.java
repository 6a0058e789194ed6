package o;

/** Base marker type; it declares no members. */
public interface BaseMarker {
}
