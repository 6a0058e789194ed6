/*
 * Two shared NamedMarker sentinels, each a single instance told apart by identity.
 */
package o;

public final class AtomicSymbols {

    public static final Object NO_DECISION = new NamedMarker("NO_DECISION");

    public static final Object RETRY_ATOMIC = new NamedMarker("RETRY_ATOMIC");

}
