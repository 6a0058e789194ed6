/*
 * Turns a binary operation into a one-argument function. The argument given to invoke becomes the
 * first operand, and the stored container supplies the second through transform.
 */
package o

class CurryingFunction internal constructor(
    private val b: Container<Any?>,
    private val sg: BinaryOperation
) :
    OneArgFunction<Any?, Container<Any?>> {
    override fun invoke(a: Any?): Container<Any?> = b.transform(
        CurriedInvocation(a)
    )

    internal inner class CurriedInvocation(private val a: Any?) :
        OneArgFunction<Any?, Any?> {
        // Here b is this method's parameter, the value taken from the container, not the outer
        // container field.
        override fun invoke(b: Any?): Any? = sg.invokeWith(a, b)
    }
}
