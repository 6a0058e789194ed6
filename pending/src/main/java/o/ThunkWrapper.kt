/*
 * Declares a Thunk of A that adds no members of its own.
 */
package o

interface ThunkWrapper<out A> : Thunk<A>
