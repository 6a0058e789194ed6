package o

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs GraphQL queries and mutations on the app backend and hands each result back as a one-item
 * Observable. A failed call, or a response with errors and no data, ends the Observable with the
 * error made by [errorMapper]; disposing cancels the call.
 */
class GraphQLCommunicator(
    private val apolloClient: ApolloClient,
    private val errorMapper: (Throwable) -> Throwable
) {
    fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): Observable<ApiResult<T>> =
        observe { apolloClient.query(query) }

    fun <D : Operation.Data, T, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): Observable<ApiResult<T>> =
        observe { apolloClient.mutate(mutation) }

    private fun <T> observe(newCall: () -> ApolloCall<T>): Observable<ApiResult<T>> = Observable.create { emitter ->
        val call = newCall()
        val finished = AtomicBoolean(false)
        // Cancelling a call that has already delivered its result upsets Apollo's call tracker.
        emitter.setCancellable { if (!finished.get()) call.cancel() }
        call.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                finished.set(true)
                if (emitter.isDisposed) return
                if (response.data == null && response.hasErrors()) {
                    val message = response.errors?.joinToString("; ") { it.message } ?: "GraphQL error"
                    val msgCode = response.errors?.firstNotNullOfOrNull { it.customAttributes["msgCode"] as? String }
                    emitter.tryOnError(errorMapper(GraphQLErrorModel(-1, message, msgCode = msgCode)))
                } else {
                    emitter.onNext(response)
                    emitter.onComplete()
                }
            }

            override fun onFailure(e: ApolloException) {
                finished.set(true)
                if (!emitter.isDisposed) emitter.tryOnError(errorMapper(e))
            }
        })
    }
}
