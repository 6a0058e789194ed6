/*
 * Joins a stream of KeyedValue items with the KeyedBy contract for K.
 */
package app

interface KeyedStream<K> : ValueStream<KeyedValue<*, K>>, KeyedBy<K> {

    class Support
}
