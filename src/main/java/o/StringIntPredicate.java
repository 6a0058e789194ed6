/*
 * Callback that tests a string together with an int and returns a boolean.
 */
package o;

public interface StringIntPredicate {
    boolean test(String str, int i);
}
