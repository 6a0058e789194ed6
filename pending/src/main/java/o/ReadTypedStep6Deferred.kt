/*
 * Calls the outer closure's f on the inner step's stored value when invoked.
 */
package o

internal class ReadTypedStep6Deferred(private val inner: ReadTypedStep6Inner) : () -> Any? {

    override fun invoke(): Any? = this.inner.outer.f(this.inner.a)
}
