package o

import retrofit2.HttpException
import retrofit2.Response
import java.io.Closeable

/**
 * Outcome of one feature-flag fetch: new data, an HTTP answer without new data (304, or an error
 * status whose body may say why), or a transport failure.
 */
sealed class NetworkResult<out T> {
    class Success<T>(private val data: T) : NetworkResult<T>() {
        fun getData(): T = data
    }

    /** A non-2xx HTTP answer; [error] gives it as an HttpException. */
    sealed class Failure<T>(val response: Response<T>) : NetworkResult<T>() {
        fun error(): HttpError = HttpError(response)
    }

    /** The failure as an exception; its response is always there. */
    class HttpError(private val httpResponse: Response<*>) : HttpException(httpResponse) {
        override fun response(): Response<*> = httpResponse
    }

    class NotModified<T>(response: Response<T>) : Failure<T>(response)

    /** A state holding something to release once it has been handled. */
    interface Closable {
        fun close()
    }

    class ApiError(val error: Throwable, private val resource: Closeable? = null) : NetworkResult<Nothing>(), Closable {
        override fun close() {
            resource?.close()
        }
    }
}
