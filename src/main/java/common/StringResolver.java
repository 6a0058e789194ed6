/*
 * Single-method contract that maps a string to a ResolvedValue.
 */
package common;

public interface StringResolver {
    ResolvedValue resolve(String value);
}
