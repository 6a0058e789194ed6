/*
 * Combines BiSource and FirstSource into a single type over F and S.
 */
package o;

public interface DualSource<F, S> extends BiSource<F, S>, FirstSource<F> {
}
