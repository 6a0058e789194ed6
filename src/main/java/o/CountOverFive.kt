/*
 * Predicate that is true only for integers above five, so five itself fails.
 */
package o

object CountOverFive : (Int) -> Boolean {
    override fun invoke(it: Int) = it > 5
}
