/*
 * Curried pair builder: given p1, returns a function wrapping p1 and p2 in an ApiPair.
 */
package o

object AddTensorrtV2ValueOfClosure : ((Any?) -> ((Any?) -> Any?)) {
    override fun invoke(p1: Any?) =
            { p2: Any? ->
                ApiPair(p1, p2)
            }
}
