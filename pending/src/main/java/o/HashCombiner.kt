package o

/** Combines a running hash with the element hash of [owner]. */
class HashCombiner(private val owner:FoldableHashedService<*>) : (Int, Any?) -> Int {

    override fun invoke(myHash: Int, element: Any?): Int {

        // The running value uses the usual 31 multiplier and wraps on Int overflow; for example, a
        // running value of 1 and a hash of 5 give 36.
        return myHash * 31 + (owner.elementHash() as HashedService<Any?>)
            .hash(element)
    }

}
