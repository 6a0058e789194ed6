package o

import android.content.Context
import android.content.SharedPreferences
import com.dream.sports.pluggermodule.MelvofenLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Where FeatureFlagManager keeps and gets its flags: the flags endpoint ([Config.url], a setting)
 * fetched with OkHttp, and a SharedPreferences file for the stored flag maps, timestamps and the
 * last request headers (kept across restarts, so the first fetch can be answered not-modified).
 */
class FeatureFlagRepository(private val config: Config, private val client: OkHttpClient = OkHttpClient()) {

    class Config(
        private val context: Context?,
        val enabled: Boolean,
        val fetchIntervalSeconds: Long,
        val url: String,
    ) {
        fun getContext(): Context? = context
    }

    private val gson: Gson = GsonFactory()
    private var prefs: SharedPreferences? = null
    private val headers = ConcurrentHashMap<String, String>()

    @Volatile
    private var call: Call? = null

    /** Opens the store and loads the headers saved by [onPause]. */
    fun init() {
        prefs = config.getContext()?.getSharedPreferences(STORE, Context.MODE_PRIVATE)
        prefs?.getString(HEADERS_KEY, null)?.let { json ->
            try {
                headers.putAll(gson.fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type))
            } catch (e: RuntimeException) {
                prefs?.edit()?.remove(HEADERS_KEY)?.apply()
            }
        }
    }

    fun getConfig(): Config = config

    fun isEnabled(): Boolean = config.enabled

    fun getFetchIntervalSeconds(): Long = config.fetchIntervalSeconds

    fun getLegacyFlags(key: String): Map<String, String> =
        readMap(key, object : TypeToken<Map<String, String>>() {})

    fun getMelvofenFlags(key: String): Map<String, Map<String, FeatureFlagValue>> =
        readMap(key, object : TypeToken<Map<String, Map<String, FeatureFlagValue>>>() {})

    fun getLong(key: String): Long = prefs?.getLong(key, 0L) ?: 0L

    fun putLong(key: String, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    fun putFlagMap(key: String, map: Map<String, Any>) {
        prefs?.edit()?.putString(key, gson.toJson(map))?.apply()
    }

    /** Headers sent with the next fetch (e.g. the last seen last-modified value). */
    fun setHeaders(values: Map<String, String>) {
        headers.putAll(values)
    }

    /** Cancels a fetch still in flight, so the next one supersedes it. */
    fun clearPending() {
        call?.cancel()
        call = null
    }

    /** Saves the current request headers. */
    fun onPause() {
        prefs?.edit()?.putString(HEADERS_KEY, gson.toJson(HashMap(headers)))?.apply()
    }

    /** 2xx: Success with FeatureFlagBounds; other status: NotModified; I/O failure: ApiError. */
    suspend fun fetch(): NetworkResult<Any> = withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(config.url).get()
        headers.forEach { (name, value) -> builder.header(name, value) }
        val newCall = client.newCall(builder.build())
        call = newCall
        try {
            val raw = newCall.execute()
            val text = raw.body?.string() ?: ""
            if (raw.isSuccessful) {
                val body: Any? = if (text.isEmpty()) null else gson.fromJson(text, Any::class.java)
                NetworkResult.Success<Any>(FeatureFlagBounds(body, Response.success(body, raw)))
            } else {
                NetworkResult.NotModified<Any>(Response.error(text.toResponseBody(raw.body?.contentType()), raw))
            }
        } catch (e: IOException) {
            NetworkResult.ApiError(e)
        } catch (e: RuntimeException) {
            NetworkResult.ApiError(e)
        } finally {
            if (call === newCall) call = null
        }
    }

    private fun <T : Map<String, *>> readMap(key: String, type: TypeToken<T>): T {
        val json = prefs?.getString(key, null)
        if (json != null) {
            try {
                gson.fromJson<T>(json, type.type)?.let { return it }
            } catch (e: RuntimeException) {
                MelvofenLog.exception("FeatureFlagRepository", e)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return emptyMap<String, Any>() as T
    }

    private companion object {
        const val STORE = "feature_flag_store"
        const val HEADERS_KEY = "feature_flag_request_headers"
    }
}
