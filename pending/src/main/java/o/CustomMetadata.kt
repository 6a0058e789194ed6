package o

/** Returns the wrapped value, or the result of [default] when there is none. */
fun <T> OptionalValue<out T>.getOrElse(default: () -> T): T {
    // The default is evaluated only when the value is empty.
    return when (this) {
        is EmptyValue -> default()
        is PresentValue -> Functions.identity(this.get())
    }
}

/** Wraps a value in an [OptionalValue]. */
fun <A> A.wrapValue(): OptionalValue<A> {
    return PresentValue(this)
}
