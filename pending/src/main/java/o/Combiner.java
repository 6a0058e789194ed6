/*
 * Declares a two-argument function contract: invoke takes a P1 and a P2 and returns an R, and the
 * interface extends Invokable.
 */
package o;

public interface Combiner<P1, P2, R> extends Invokable<R> {
    R invoke(P1 p1, P2 p2);
}
