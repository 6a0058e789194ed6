/*
 * Unary function applying thisForwardCompose first, then f to its result.
 */
package o

class ForwardComposeLambda1(
    private val thisForwardCompose: (Any?) -> Any?,
    private val f: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return f.invoke(thisForwardCompose.invoke(p1))
    }
}
