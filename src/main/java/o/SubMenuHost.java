package o;

/** A parent fragment that owns the toolbar for the fragments nested in it. */
public interface SubMenuHost {
}
