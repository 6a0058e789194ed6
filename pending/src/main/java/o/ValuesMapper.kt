package o

class ValuesMapper<A, B>(
    val iterator: Iterator<A>,
    val lb: Eval<B>
) : Function1<(A, Eval<B>) -> Eval<B>, Eval<B>> {

    override fun invoke(f: (A, Eval<B>) -> Eval<B>): Eval<B> {
        return supply(f)
    }

    // Lazily folds the remaining elements from the right, ending with lb
    private fun supply(f: (A, Eval<B>) -> Eval<B>): Eval<B> {
        // Deferral keeps each step lazy, so f can stop early and leave later elements unread.
        return Eval.defer {
            if (iterator.hasNext()) f(iterator.next(), supply(f))
            else lb
        }
    }
}
