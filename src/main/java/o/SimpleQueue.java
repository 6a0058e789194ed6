/*
 * Minimal queue contract: offer, a poll that may throw, clear, isEmpty.
 */
package o;

public interface SimpleQueue<T> {
	boolean offer(T value);

	T poll() throws Exception;

	void clear();

	boolean isEmpty();
}
