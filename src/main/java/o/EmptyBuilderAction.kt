/*
 * A builder action that does nothing, so buildInterceptor with it adds no headers.
 */
package o

object EmptyBuilderAction : (InterceptorBuilder) -> Unit {
    override fun invoke(p1: InterceptorBuilder) = Unit
}
