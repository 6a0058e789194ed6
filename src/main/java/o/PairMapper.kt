package o
import kotlin.Pair

/** Applies a two-argument function to the components of a pair. */
class PairMapper(private val function: (Any?, Any?) -> Any?): (Pair<Any?, Any?>) -> Any? {
    /**
     * The first component becomes the first argument and the second the second.
     */
    override fun invoke(it: Pair<Any?, Any?>) = function(it.first, it.second)
}
