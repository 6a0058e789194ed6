package o;

/** Listener held by ListenerState; it declares no members. */
public interface StateChangedListener {
}
