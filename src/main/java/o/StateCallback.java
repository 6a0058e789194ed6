package o;

/** State side of CombinedCallbacks; it declares no members. */
public interface StateCallback {
}
