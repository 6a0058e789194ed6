/*
 * Function composing two unary functions: applies f first, then thisCompose.
 */
package o

class ComposeLambda1(
    private val thisCompose: (Any?) -> Any?,
    private val f: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return thisCompose.invoke(f.invoke(p1))
    }
}
