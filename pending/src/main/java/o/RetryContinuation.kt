package o

import arrow.typeclasses.PredicateInterrupted
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class RetryContinuation<F, A> protected constructor(filterMonad: FilterMonad<F>, filterContext: CoroutineContext = EmptyCoroutineContext) : BindingContinuation<F, A>(filterMonad, filterContext), FilterBinding<F> {
    /**
     * Both come from the constructor: the context the coroutine runs in, and the monad that gives
     * the empty value for a failed predicate.
     */
    private val filterContext: CoroutineContext = filterContext
    private val filterMonad: FilterMonad<F> = filterMonad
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
