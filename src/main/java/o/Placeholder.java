/*
 * Stateless singleton; the private constructor leaves INSTANCE as its only instance.
 */
package o;

public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder() {
    }
}
