/*
 * Generic contract with a single get method returning a T.
 */
package o;

public interface ValueSupplier<T> {
	T get();
}
