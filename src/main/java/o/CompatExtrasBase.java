package o;

/** Base of the compat extras types; it declares no members. */
public interface CompatExtrasBase {
}
