/*
 * Function object pairing its stored receiver with each argument through Tuples.toT.
 */
package o

class AddXnnpackClosure2 internal constructor(private val receiver: Any?) : (Any?) -> ApiPair<*, *> {
    override fun invoke(p1: Any?): ApiPair<*, *> = Tuples.toT(receiver, p1)
}
