package o

import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.app.dream11.model.ErrorModel

/**
 * Turns a failure of a GraphQL call into the [ErrorModel] the screens show, a [GraphQLErrorModel]:
 * HTTP status failures keep their code, network failures get code 0, everything else -1. An error
 * model is passed through unchanged.
 */
object ThrowableToErrorModelMapper : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable = when (throwable) {
        is GraphQLErrorModel -> throwable
        is ApolloHttpException -> GraphQLErrorModel(throwable.code(), throwable.message(), throwable)
        is ApolloNetworkException -> GraphQLErrorModel(0, "Network error", throwable)
        else -> GraphQLErrorModel(-1, throwable.message ?: "Unknown error", throwable)
    }
}

/**
 * A failed GraphQL call as the app's [ErrorModel]: a code (HTTP status, 0 for network, -1
 * otherwise), the message and the server's message code (msgCode) when its error gave one.
 */
class GraphQLErrorModel(val code: Int, message: String, cause: Throwable? = null, msgCode: String? = null) : ErrorModel(message) {
    init {
        cause?.let { initCause(it) }
        error.msgCode = msgCode
    }
}
