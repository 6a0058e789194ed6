/*
 * A singleton function object that builds a Pair from its two arguments, as given.
 */
package o

object PairConstructor: (Any?, Any?) -> Pair<Any?, Any?> {
    override fun invoke(f: Any?, g: Any?): Pair<Any?, Any?> = Pair(f, g)
}
