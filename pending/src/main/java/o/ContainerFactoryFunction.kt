/*
 * Adapts Container.of into a one-argument function object, so a value can be wrapped wherever such
 * a function is expected.
 */
package o

object ContainerFactoryFunction : OneArgFunction<Any?, Container<Any?>> {
    override fun invoke(p1: Any?): Container<Any?> =
        Container.of(p1)
}
