package o

/**
 * Wraps any value, null included, as a present optional.
 */
object ValueWrapperFunction : OneArgFunction<Any?, PresentOptional<Any?>> {
    override fun invoke(a: Any?): PresentOptional<Any?> = PresentOptional(a)
}
