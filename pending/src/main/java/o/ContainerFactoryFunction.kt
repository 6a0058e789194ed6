package o

/**
 * Wraps any value, null included, into a Container with Container.of.
 */
object ContainerFactoryFunction : OneArgFunction<Any?, Container> {
    override fun invoke(p1: Any?): Container =
        Container.of(p1)
}
