package o

/**
 * The hash of a whole foldable is built from elementHash applied to each single item.
 */
interface FoldableHashedService<A>: HashedService<Foldable<out A>>,Indexable<A> {

    /** Hash used for the single elements. */
    fun elementHash ():HashedService<A>

}
