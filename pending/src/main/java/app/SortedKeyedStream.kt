/*
 * Joins a sorted KeyedValue stream with SortedKeyedBy over comparable keys.
 */
package app

interface SortedKeyedStream<K : Comparable<K>> : SortedValueStream<KeyedValue<*, K>>, SortedKeyedBy<K> {

    class Support
}
