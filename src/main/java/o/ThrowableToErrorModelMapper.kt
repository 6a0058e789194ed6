package o

import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException

/**
 * Turns a failure of a GraphQL call into a [GraphQLErrorModel] the screens can show: HTTP status
 * failures keep their code, network failures get code 0, everything else -1. An error model is
 * passed through unchanged.
 */
object ThrowableToErrorModelMapper : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable = when (throwable) {
        is GraphQLErrorModel -> throwable
        is ApolloHttpException -> GraphQLErrorModel(throwable.code(), throwable.message(), throwable)
        is ApolloNetworkException -> GraphQLErrorModel(0, "Network error", throwable)
        else -> GraphQLErrorModel(-1, throwable.message ?: "Unknown error", throwable)
    }
}

/** A failed GraphQL call: a code (HTTP status, 0 for network, -1 otherwise) and a message. */
class GraphQLErrorModel(val code: Int, message: String, cause: Throwable? = null) : RuntimeException(message, cause)
