/*
 * Hashes key-value pairs and exposes a separate hashable for the value alone.
 */
package o

interface KeyedHashable<K : Comparable<K>, A> : Hashable<KeyValue<K, A>>, KeyValueSource<K, A> {

    fun valueHashable(): Hashable<A>
}
