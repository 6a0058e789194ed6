/*
 * Wraps a thunk as a LazyValue; invoke casts it back and runs the thunk.
 */
package o

fun <A> (() -> A).k(): LazyValue<A> = LazyValue(this)

operator fun <A> Kind<Any, A>.invoke(): A = (this as LazyValue<A>).thunk()
