package o

/** The value an [Optional] holds, or null when it is empty. */
val <T> Optional<T>.value: T?
    get() = getOrNull()
