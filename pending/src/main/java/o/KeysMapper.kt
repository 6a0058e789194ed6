/*
 * Turns an Either into a LazyValue. Right values are wrapped as they are, while Left values are
 * wrapped and then bound to the type given at construction.
 */
package o

class KeysMapper internal constructor(private val type: Kind<*, *>) : (Either<*, *>) -> LazyValue<*> {
    override fun invoke(either: Either<*, *>): LazyValue<*> {
        return when (either) {
            is Either.Right -> {
                val first = either.value
                LazyValue.of(first)
            }
            is Either.Left -> {
                val first = either.value
                LazyValue.of(first).bind(type)
            }
        }
    }
}
