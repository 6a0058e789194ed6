package com.alralin.commons

/**
 * State of an SDK call handed to a ResponseListener: still loading, done with data, or failed.
 */
sealed class Response<out T> {
    object Loading : Response<Nothing>()

    data class Complete<out T>(val data: T) : Response<T>()

    data class Error(val throwable: Throwable) : Response<Nothing>()
}
