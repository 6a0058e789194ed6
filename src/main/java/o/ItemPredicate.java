package o;

/** Decides whether a menu item is kept. */
public interface ItemPredicate {
    boolean test(Object item);
}
