/*
 * Base type for a conversion from one string to another, which subclasses supply.
 */
package common;

public abstract class StringTransformer {
    public abstract String transform(String s);
}
