/*
 * Lets a ResultIterable of A or any subtype be wrapped as an IterableWrapper of A.
 */
package o

fun <A> ResultIterable<out A>.identityGraph(): IterableWrapper<A> = IterableWrapper(this)
