package o;

/**
 * Typed value conversion service.
 */
public interface ValueType {
}
