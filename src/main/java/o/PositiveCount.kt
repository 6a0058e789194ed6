/*
 * Predicate that is true only for positive integers, so zero and negatives fail.
 */
package o

object PositiveCount : (Int) -> Boolean {
    override fun invoke(it: Int) = it > 0
}
