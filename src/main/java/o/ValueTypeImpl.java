/*
 * Implements the ValueType interface and adds no members of its own.
 */
package o;

public class ValueTypeImpl implements ValueType {
}
