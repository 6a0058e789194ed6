/*
 * Sorts a map by its comparable keys through MapOps.toSortedMap and returns the result wrapped as
 * a SortedMapBox.
 */
package o

object MapValueMapper : Function1<Map<Comparable<Any?>, Any?>, SortedMapBox<Comparable<Any?>, Any?>> {
    override fun invoke(it: Map<Comparable<Any?>, Any?>): SortedMapBox<Comparable<Any?>, Any?> =
        SortedMapWrapper.wrap(MapOps.toSortedMap(it))
}
