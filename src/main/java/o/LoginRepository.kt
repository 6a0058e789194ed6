package o

import common.AppCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

/**
 * Calls of the sign-in provider backend ([baseUrl], a setting): check a pre-auth session
 * (checkSession) and mark the user's consent (markConsent), each at the path of its call's name.
 * Redirects are not followed, so a 302 with its Location header reaches the
 * caller. Codes below 400 are Success, others Error (body kept open for parsing), I/O failures
 * Exception.
 */
class LoginRepository(
    val preferences: AppCore.SessionStore,
    client: OkHttpClient,
    private val baseUrl: String = BackendSettings.baseUrl(),
) {
    private val client = client.newBuilder().followRedirects(false).followSslRedirects(false).build()

    suspend fun checkSession(sessionId: String?): LoginApiResult {
        val url = baseUrl.toHttpUrl().newBuilder()
            .addPathSegment("checkSession")
            .addQueryParameter("preAuthSessionId", sessionId ?: "")
            .build()
        return execute(Request.Builder().url(url).get().build())
    }

    suspend fun markConsent(sessionId: String?, consent: Boolean): LoginApiResult {
        val body = JSONObject().put("preAuthSessionId", sessionId ?: "").put("consent", consent).toString()
            .toRequestBody("application/json".toMediaType())
        val url = baseUrl.toHttpUrl().newBuilder().addPathSegment("markConsent").build()
        return execute(Request.Builder().url(url).post(body).build())
    }

    private suspend fun execute(request: Request): LoginApiResult = withContext(Dispatchers.IO) {
        try {
            val response = client.newCall(request).execute()
            if (response.code < 400) LoginApiResult.Success(response) else LoginApiResult.Error(response)
        } catch (e: IOException) {
            LoginApiResult.Exception(e)
        }
    }
}
