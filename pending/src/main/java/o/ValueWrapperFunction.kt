/*
 * Wraps any value, including null, in a PresentOptional.
 */
package o

object ValueWrapperFunction : Function1<Any?, PresentOptional<Any?>> {
    override fun invoke(a: Any?): PresentOptional<Any?> = PresentOptional(a)
}
