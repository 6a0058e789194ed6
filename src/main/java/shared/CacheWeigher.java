/*
 * Computes an integer weight for a cache entry from its key and value.
 */
package shared;

public interface CacheWeigher<K, V> {
	int weigh(K key, V value);
}
