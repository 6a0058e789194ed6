/*
 * Implements the folds of Traversable by casting each container to Foldable and delegating to its
 * left and right folds.
 */
package o

/**
 * Folding operations of [Traversable] for [Foldable] values.
 */
interface FoldableTraversable : Traversable<Any> {

    override fun <A, B> Container<Any, A>.foldLeft(z: B, f: (B, A) -> B): B =
        (this as Foldable<A>).leftFold(z, f)

    override fun <A, B> Container<Any, A>.foldRight(lb: Eval<B>, f: (A, Eval<B>) -> Eval<B>): Eval<B> =
        (this as Foldable<A>).rightFold(lb, f)

    /**
     * The right fold is seeded with f of the first element and folds the rest with g; an empty
     * container gives emptyResult().
     */
    fun <A, B> Container<Any, A>.reduceRightToOption(f: (A) -> B, g: (A, Eval<B>) -> Eval<B>): Eval<Value<B>> =
        (this as Foldable<A>).elementOption().foldOption(emptyResult()) { element: A ->
            (this as Foldable<A>).skip(1).foldItemsRight(Eval.now(f(element)), g)
        } as Eval<Value<B>>

}
