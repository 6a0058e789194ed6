/*
 * Null-aware comparison for Comparable values, plus a typed accessor for one shared comparator
 * instance.
 */
package common

import java.util.Comparator

fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    if (a === b)
        return 0
    // Nulls sort before any non-null value; two nulls already returned 0 through the identity
    // check.
    if (a == null)
        return -1
    if (b == null)
        return 1
    return (a as Comparable<Any>).compareTo(b)
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalComparator as Comparator<T>
}
