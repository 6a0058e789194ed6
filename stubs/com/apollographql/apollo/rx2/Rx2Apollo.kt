// Stand-in for Apollo's RxJava 2 bridge (apollo-rx2-support is not served): wraps an ApolloCall's
// callbacks into an Observable; only the member this app calls.
package com.apollographql.apollo.rx2

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean

object Rx2Apollo {
    /**
     * Emits the call's response and completes, or ends with its ApolloException; the call is
     * enqueued on subscription and cancelled when the subscriber disposes.
     */
    @JvmStatic
    fun <T> from(call: ApolloCall<T>): Observable<Response<T>> = Observable.create { emitter ->
        val clone = call.clone()
        val finished = AtomicBoolean(false)
        // Cancelling a call that has already delivered its result upsets Apollo's call tracker.
        emitter.setCancellable { if (!finished.get()) clone.cancel() }
        clone.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                finished.set(true)
                if (!emitter.isDisposed) {
                    emitter.onNext(response)
                    emitter.onComplete()
                }
            }

            override fun onFailure(e: ApolloException) {
                finished.set(true)
                if (!emitter.isDisposed) emitter.tryOnError(e)
            }
        })
    }
}
