/*
 * Joins a source of key-typed values with a provider of comparable keys.
 */
package o

interface KeyedMapping<K : Comparable<K>> : CommandSource<TypedValue<out Any, K>>, KeyProvider<K>
