/*
 * A stateless singleton: the private constructor leaves INSTANCE as the only instance.
 */
package o;

public final class Marker {

    public static final Marker INSTANCE = new Marker();

    private Marker() {}
}
