/*
 * Sends an ad spot query to the ad server over OkHttp and turns the reply into a parsed response
 * or an exception. The one method fills the account key into the base URL, appends the query path,
 * checks the Content-Type and Accept headers, serializes the body to JSON with Gson and runs the
 * call synchronously. The raw reply is first mapped to a typed result (success, redirection,
 * informational, client or server error). That result is then returned or rethrown as
 * ClientException or ServerException.
 */
package com.dorvero.ng.kotlin.io.swagger.client.apis

import com.google.gson.Gson
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ApiClient
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ApiInfrastructureResponse
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ClientError
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ClientException
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.Informational
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.Redirection
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.RequestConfig
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.RequestMethod
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.isClientError
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.isInformational
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ResponseType
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ServerError
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ServerException
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.Success
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestBody
import com.dorvero.ng.kotlin.io.swagger.client.models.Response
import com.dorvero.ng.utilities.VmaxLogger

import java.net.SocketTimeoutException

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request

/** The ad server's base is a setting: the system property "vmax.adspot.url" (a local stand-in here), else the SDK's host. */
class DefaultApi(basePath: kotlin.String = System.getProperty("vmax.adspot.url") ?: "https://adspot.example/{accountkey}/adspot/1.0.1") :
    ApiClient(basePath) {

    /**
     * Posts an ad spot query and returns the parsed response.
     *
     * @param body the query to send
     * @return the server's response, or null when a successful reply has no body
     */
    fun adspotQueryPost(
        body: RequestBody
    ): Response? {
        // The body is serialized only inside the branch that matches the request method, so it
        // stays untouched until the request is built.
        val localVariableBody = body

        // The method is fixed to POST, so only the POST branch of the request builder below runs
        // for this call.
        val localVariableConfig = RequestConfig(
            method = RequestMethod.POST,
            path = "/query"
        )

        //replacing through the path parameters
        val accountKey = VmaxManager.getInstance()!!.accountKey!!
        // VmaxManager.getInstance() and its accountKey must both be non-null, or the `!!` throws
        // NullPointerException. The replaced URL is written back to baseUrl, so once the
        // placeholder is gone, later calls on this instance keep the first key's URL.
        this.baseUrl = baseUrl.replace(oldValue = "{accountkey}", newValue = accountKey.toString(), ignoreCase = true)
        // The leading slash is trimmed so "/query" becomes one path segment, for example a base
        // ending in "/adspot/1.0.1" yields "/adspot/1.0.1/query". An unparsable base URL makes
        // toHttpUrlOrNull return null, which ends in IllegalStateException.
        val url = baseUrl.toHttpUrlOrNull()?.newBuilder()?.addPathSegments(localVariableConfig.path.trimStart('/'))
            ?: throw IllegalStateException("baseUrl is invalid.")
        // Each name may carry several values, and each value becomes its own repeated query
        // parameter. This config sets no query values of its own.
        for ((name, values) in localVariableConfig.query) {
            values.forEach { value -> url.addQueryParameter(name, value) }
        }
        val localVarUrl = url.build()
        VmaxLogger.showErrorLog("Request URL : $localVarUrl")

        // With Map plus, a key present in both maps takes the value from defaultHeaders.
        val localVariableHeaders1 = localVariableConfig.headers + ApiClient.defaultHeaders

        // A missing header and an empty one are treated alike, because null is turned into ""
        // before the comparison.
        if ((localVariableHeaders1["Content-Type"] ?: "") == "") {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if ((localVariableHeaders1["Accept"] ?: "") == "") {
            throw IllegalStateException("Missing Accept header. This is required.")
        }

        // media types without parameters, e.g. "application/json"
        val contentType = (localVariableHeaders1["Content-Type"] as String).substringBefore(";").lowercase()
        // For example "application/JSON; charset=UTF-8" becomes "application/json", which the JSON
        // branches and the response parsing compare against.
        val accept = (localVariableHeaders1["Accept"] as String).substringBefore(";").lowercase()

        val localVariableRequest: Request = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(localVarUrl).delete()
            RequestMethod.GET -> Request.Builder().url(localVarUrl)
            RequestMethod.HEAD -> Request.Builder().url(localVarUrl).head()
            RequestMethod.PATCH -> Request.Builder().url(localVarUrl)
                .patch(
                    when {
                        contentType == "application/json" -> {
                            val jsonRequestBody = Gson().toJson(localVariableBody)
                            VmaxLogger.showDebugLog("Request Body Json : $jsonRequestBody")
                            okhttp3.RequestBody.create(
                                contentType.toMediaTypeOrNull(), jsonRequestBody
                            )
                        }
                        else -> {
                            null
                        }
                    }!!
                )
            RequestMethod.PUT -> Request.Builder().url(localVarUrl)
                .put(
                    when {
                        contentType == "application/json" -> {
                            val jsonRequestBody = Gson().toJson(localVariableBody)
                            VmaxLogger.showDebugLog("Request Body Json : $jsonRequestBody")
                            okhttp3.RequestBody.create(
                                contentType.toMediaTypeOrNull(), jsonRequestBody
                            )
                        }
                        else -> {
                            null
                        }
                    }!!
                )
            RequestMethod.POST -> Request.Builder().url(localVarUrl)
                .post(
                    when {
                        // Only the "application/json" content type produces a body here: the query
                        // is turned into JSON text by Gson and logged before it is wrapped.
                        contentType == "application/json" -> {
                            val jsonRequestBody = Gson().toJson(localVariableBody)
                            VmaxLogger.showDebugLog("Request Body Json : $jsonRequestBody")
                            okhttp3.RequestBody.create(
                                contentType.toMediaTypeOrNull(), jsonRequestBody
                            )
                        }
                        else -> {
                            null
                        }
                    }!!
                )
            RequestMethod.OPTIONS -> Request.Builder().url(localVarUrl).method("OPTIONS", null)
        }.apply {
            // addHeader appends rather than replaces, and each value is sent as its toString form.
            localVariableHeaders1.forEach { header ->
                addHeader(header.key, header.value.toString())
            }
        }.build()

        // The when checks cases in order, so a redirect status is classified before the
        // informational, success and client-error tests.
        val localVarResponse: ApiInfrastructureResponse<Response?> = try {
            // execute blocks the calling thread until the reply arrives or the client's timeout
            // fires.
            val response = client.newCall(localVariableRequest).execute()

            when {
                response.isRedirect -> Redirection(
                    response.code,
                    response.headers.toMultimap()
                )
                response.isInformational() -> Informational(
                    response.message,
                    response.code,
                    response.headers.toMultimap()
                )
                // Only 2xx codes reach this branch. The body is read once and parsed by Gson into
                // Response when Accept is JSON.
                response.isSuccessful -> Success(
                    response.body?.let {
                        when (accept) {
                            "application/json" -> Gson().fromJson(it.string(), Response::class.java)
                            else -> TODO()
                        }
                    },
                    response.code,
                    response.headers.toMultimap()
                )
                // The error body is kept as a string so it can become the ClientException message
                // below.
                response.isClientError() -> ClientError(
                    response.body?.string(),
                    response.code,
                    response.headers.toMultimap()
                )
                else -> ServerError(
                    null,
                    response.body?.string(),
                    response.code,
                    response.headers.toMultimap()
                )
            }
        } catch (interruptedIOException: SocketTimeoutException) {
            // A timeout becomes a ServerError with code 408, so it surfaces as
            // ServerException("Request timeout").
            ServerError(
                "Request timeout",
                "",
                408,
                emptyMap()
            )
        } catch (exception: Exception) {
            // Any other Exception, including a Gson parse failure inside the success branch,
            // becomes a ServerError with code 400 and message "Request Exception".
            exception.printStackTrace()
            ServerError(
                "Request Exception",
                "",
                400,
                emptyMap()
            )
        }

        // The typed result is turned into either a return value or a thrown exception, so callers
        // never see the wrapper types.
        return when (localVarResponse.responseType) {
            // A successful reply with no body yields null data, which is returned as null.
            ResponseType.Success -> (localVarResponse as Success<*>).data as Response?
            ResponseType.Informational -> TODO()
            ResponseType.Redirection -> TODO()
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                // If the body is missing or not a String, the generic "Client error" text is used.
                throw ClientException(localVarError.body as? String ?: "Client error")
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                // A real server reply carries a null message and so gives "Server error". The
                // catch paths give "Request timeout" or "Request Exception".
                throw ServerException(
                    localVarError.message ?: "Server error"
                )
            }
        }
    }
}
