/*
 * Stateless singleton: only INSTANCE exists, because the constructor is private.
 */
package o;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();

    private SharedInstance() {
    }
}
