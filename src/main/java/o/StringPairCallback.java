/*
 * A callback with a single method that receives two strings, so a lambda can implement it.
 */
package o;

public interface StringPairCallback {
    void values(String a, String b);
}
