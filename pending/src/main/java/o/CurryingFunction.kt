package o

class CurryingFunction internal constructor(
    private val b: Container,
    private val sg: BinaryOperation
) :
    OneArgFunction<Any?, Container> {
    /**
     * Fixes a as the first argument of sg and transforms b with it.
     */
    override fun invoke(a: Any?): Container = b.transform(
        CurriedInvocation(a)
    )

    internal inner class CurriedInvocation(private val a: Any?) :
        OneArgFunction<Any?, Any?> {
        override fun invoke(b: Any?): Any? = sg.invokeWith(a, b)
    }
}
