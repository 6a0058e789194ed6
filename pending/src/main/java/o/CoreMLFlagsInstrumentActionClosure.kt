/*
 * Adapts CoreMLFlags.transform to the Function1 interface, so it can be passed wherever a
 * one-argument function object is expected.
 */
package o

import kotlin.Function1
import kotlin.jvm.internal.Lambda

// Ignores its argument and returns the result of [CoreMLFlags.transform]
class CoreMLFlagsInstrumentActionClosure internal constructor(
    private val flags: CoreMLFlags<*>,
    private val fl: Function1,
    private val fr: Function1
) : Function1, Lambda<OnnxJavaType<*, *>>(1) {
    /**
     * The argument is cast first, so a value that is not an OnnxJavaType throws ClassCastException
     * before transform runs.
     */
    override operator fun invoke(kind2: Any?): Any? =
            invoke(kind2 as OnnxJavaType<*, *>)

    fun invoke(kind2: OnnxJavaType<*, *>): OnnxJavaType<*, *> =
            flags.transform<Any?, Any?, Any?, Any?>()
}
