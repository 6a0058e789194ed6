/*
 * Keeps one wrapping function per throwable class, built on first lookup by throwableFactory and
 * reused after that through ClassValue.
 */
package o

private object ThrowableConstructorCache : ConstructorCache() {
    private val cache = object : ClassValue<(Throwable) -> Throwable>() {
        @Suppress("UNCHECKED_CAST")
        override fun computeValue(type: Class<*>?): (Throwable) -> Throwable {
            return (type as Class<out Throwable>).throwableFactory()
        }
    }

    override fun get(type: Class<out Throwable>): (Throwable) -> Throwable {
        return cache.get(type)
    }
}
