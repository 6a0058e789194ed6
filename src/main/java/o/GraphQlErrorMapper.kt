package o

import com.apollographql.apollo.api.Response as GraphQlResponse
import com.apollographql.apollo.api.Error
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.alralin.commons.ErrorResult

/**
 * Responses without errors pass through unchanged; otherwise the result becomes a failed
 * observable carrying the parsed code and message.
 */
object GraphQlErrorMapper : (GraphQlResponse<*>) -> ObservableSource<*>? {
    override fun invoke(response: GraphQlResponse<*>): ObservableSource<*>? =
        if (response.hasErrors())
            try {
                /* When the first error carries no attributes, null is returned instead of
                 * an observable (which should be considered a fatal error). Only errors
                 * properly received and parsed from the graphql endpoint will have a real
                 * error code and message.
                 */
                val metadata = response.errors?.firstOrNull() as Error?

                val errorMap = metadata?.customAttributes
                // Null metadata or attributes skip this block, making the result null rather than
                // an observable.
                errorMap?.let {
                    val error = errorMap["error"] as? Map<*, *>
                    val errorCode = error?.get("code") as? String
                    val errorMessage = (error?.get("message") as? String)

                    // Both fields are required; either missing degrades to the unknown error
                    // instead of a partial ErrorResult.
                    if (errorCode == null || errorMessage == null)
                        unknownError<Any>()
                    else
                        Observable.error<Any>(ErrorResult(errorCode, errorMessage))
                }
            } catch (e: Exception) {
                // A failed cast or map lookup is reported as the unknown error rather than
                // propagated.
                unknownError<Any>()
            }
        else Observable.just(response)

}
