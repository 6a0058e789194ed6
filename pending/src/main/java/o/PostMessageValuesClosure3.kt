/*
 * Applies the held function to its argument and wraps the result in Wrapped.
 */
package o

class PostMessageValuesClosure3(private val f: (Any?) -> Any?) : (Any?) -> Wrapped<Any?> {

    override fun invoke(p1: Any?): Wrapped<Any?> = Wrapped(this.f(p1))
}
