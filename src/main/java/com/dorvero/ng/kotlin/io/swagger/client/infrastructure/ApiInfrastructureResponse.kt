/*
 * Each subclass fixes its ResponseType through the base constructor. A caller can switch on
 * responseType and cast to the matching class to read data, statusText or the error body.
 * statusCode defaults to -1 when none is given. headers default to an empty map, except on
 * ServerError, where the caller must pass them.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

/** Kinds of answer an API call can get. */
enum class ResponseType {
    Success, Informational, Redirection, ClientError, ServerError
}

/** One classified answer of an API call. */
abstract class ApiInfrastructureResponse<T>(val responseType: ResponseType) {
    abstract val statusCode: Int
    abstract val headers: Map<String, List<String>>
}

/**
 * Only this kind carries a typed payload; on the other kinds T only ties the response to its call.
 */
class Success<T>(
    val data: T,
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = mapOf()
) : ApiInfrastructureResponse<T>(ResponseType.Success)

class Informational<T>(
    val statusText: String,
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = mapOf()
) : ApiInfrastructureResponse<T>(ResponseType.Informational)

class Redirection<T>(
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = mapOf()
) : ApiInfrastructureResponse<T>(ResponseType.Redirection)

class ClientError<T>(
    val body: Any? = null,
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = mapOf()
) : ApiInfrastructureResponse<T>(ResponseType.ClientError)

class ServerError<T>(
    val message: String? = null,
    val body: Any? = null,
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>>
) : ApiInfrastructureResponse<T>(ResponseType.ServerError)
