package o;

/** Event side of CombinedCallbacks; it declares no members. */
public interface EventCallback {
}
