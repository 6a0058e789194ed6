package o

import arrow.typeclasses.PredicateInterrupted
import kotlin.coroutines.CoroutineContext

open class RetryContinuation<F, A> protected constructor() : BindingContinuation<F, A>(null, null), FilterBinding<F> {
    /**
     * Both must be set before context or resumeWith use them; lateinit throws otherwise.
     */
    private lateinit var filterContext: CoroutineContext
    private lateinit var filterMonad: FilterMonad<F>
    override val context: CoroutineContext get() = this.filterContext
    /**
     * Only PredicateInterrupted becomes empty; success and every other error pass through
     * unchanged.
     */
    override fun resumeWith(result: Result<Kind<F, A>>) {
        val error = result.exceptionOrNull()
        if (error == null) {
            super.resumeWith(result)
        } else if (error !is PredicateInterrupted) {
            super.resumeWith(result)
        } else {
            // A failed predicate completes with the empty value
            returnWith(filterMonad.empty())
        }
    }

    open suspend fun <B> bindFiltered(p1: Kind<F, B>, p2: (B) -> Boolean): B {
        var value = bind(p1)
        if (!p2(value)) {
            value = bind(filterMonad.empty<B>())
        }
        return value
    }
}
