package o;

/** The target an object is connected to, as returned by Connectable.getTarget. */
public interface ConnectionTarget {
}
