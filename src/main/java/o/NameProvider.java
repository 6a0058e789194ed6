/*
 * Supplies a single string name to code that needs one.
 */
package o;

public interface NameProvider {

    String name();
}
