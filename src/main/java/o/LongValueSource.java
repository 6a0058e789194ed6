/*
 * Supplies a single long value on request to its callers.
 */
package o;

public interface LongValueSource {

    long value();
}
