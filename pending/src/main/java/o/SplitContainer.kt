/*
 * Container that also yields a pairing and an applicative for its second type.
 */
package o

interface SplitContainer<F, G> : Container<F> {
    fun <A> pair(): Pairing<A, Kind<G, A>>
    fun applicative(): Applicative<G>
}
