/*
 * Joins a keyed-value source with a value mapping, adding a proxy() source of values.
 */
package o

interface DefaultAllocator<A : Any, out B : Any> : ValueSource<KeyedValue<A, out B>>,
    ValueMapping<A, B> {

    fun proxy(): ValueSource<B>
}
