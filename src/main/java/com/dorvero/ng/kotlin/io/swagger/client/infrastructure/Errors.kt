package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

/** A 4xx answer of the API. */
open class ClientException(message: String? = null) : RuntimeException(message)

/** A 5xx answer of the API, or a call that failed on the way. */
open class ServerException(message: String? = null) : RuntimeException(message)
