/*
 * Two-argument function passing both arguments to thisForwardCompose, then its result to f.
 */
package o

class ForwardComposeLambda2(
    private val thisForwardCompose: (Any?, Any?) -> Any?,
    private val f: (Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return f.invoke(thisForwardCompose.invoke(p1, p2))
    }
}
