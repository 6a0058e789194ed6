/*
 * Zero-argument function that calls thisForwardCompose, then passes its result to f.
 */
package o

class ForwardComposeLambda0(
    private val thisForwardCompose: () -> Any?,
    private val f: (Any?) -> Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return f.invoke(thisForwardCompose.invoke())
    }
}
