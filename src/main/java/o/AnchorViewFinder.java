package o;

/**
 * The type AnchorFactory registers its (empty) finder instance under.
 */
public interface AnchorViewFinder {
}
