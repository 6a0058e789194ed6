package o

import android.content.Context
import android.content.SharedPreferences
import com.app.dream11.model.ClientConfigResponse
import com.dream.sports.events.EventBatch
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The Gson the events pipeline uses for its stored payloads and the client config. */
internal fun createGson(): Gson = GsonBuilder().create()

/** The events server: batches go to /process, the client config comes from /configData. */
interface EventsApi {
    @POST("/process")
    suspend fun postEvents(@Body eventBatch: EventBatch): Response<Map<String, Any?>>

    @GET("/configData")
    suspend fun clientConfig(@QueryMap params: Map<String, String>): Response<ClientConfigResponse>
}

/** Outcome of posting one batch; only a Success with status "Success" lets the stored rows go. */
sealed class BatchResponse {
    class Success(val status: String) : BatchResponse()
    class NetworkError(val error: Throwable) : BatchResponse()
    class ApiException(val code: Int, val message: String) : BatchResponse() {
        override fun toString(): String = "ApiException(code=$code, message=$message)"
    }
}

/**
 * Storage and network of the events mediator: the melvofenEvents table (rows typed FILTERED for
 * events already routed to the in-house batch, UNFILTERED for events still waiting for the client
 * config), the events server, and the cached client config.
 */
class EventsRepository(
    val appConfig: AppConfig,
    private val eventDao: EventDao,
    private val api: EventsApi,
    private val store: SharedPreferences,
) {
    class AppConfig(val context: Context?)

    /** The client config read from storage in this process, so later reads skip the preferences. */
    @Volatile
    private var cachedConfig: String? = null

    /** Drops what this process kept in memory, so the next reads go to storage. */
    fun clearTransient() {
        cachedConfig = null
    }

    suspend fun insert(scope: CoroutineScope, list: List<EventEntity>) {
        eventDao.insertAll(list)
    }

    fun filteredEvents(scope: CoroutineScope, excludedIds: ArrayList<String>): List<EventEntity> =
        eventDao.getEventsByTypeExcluding("FILTERED", excludedIds)

    fun loadAll(scope: CoroutineScope, excludedIds: ArrayList<String>): List<EventEntity> =
        eventDao.getEventsByTypeExcluding("UNFILTERED", excludedIds)

    /** Removes the rows of the given ids, type and status once they are back in memory. */
    suspend fun markCleared(scope: CoroutineScope, ids: ArrayList<String>, eventType: String, status: Int) {
        eventDao.deleteByIdsTypeAndStatus(ids, eventType, status)
    }

    /** Removes the rows of a batch the server accepted. */
    suspend fun updateEventStatus(scope: CoroutineScope, ids: List<String>, eventType: String) {
        eventDao.deleteByIdsAndType(ArrayList(ids), eventType)
    }

    suspend fun sendBatch(eventBatch: EventBatch): BatchResponse = try {
        val response = api.postEvents(eventBatch)
        if (response.isSuccessful) BatchResponse.Success(response.body()?.get("status")?.toString() ?: "")
        else BatchResponse.ApiException(response.code(), response.message())
    } catch (e: Exception) {
        BatchResponse.NetworkError(e)
    }

    suspend fun fetchClientConfig(params: Map<String, String>): NetworkResult<Any> = try {
        val response = api.clientConfig(params)
        val body = response.body()
        if (response.isSuccessful && body != null) NetworkResult.Success(body)
        else NetworkResult.ApiError(HttpException(response))
    } catch (e: Exception) {
        NetworkResult.ApiError(e)
    }

    fun cachedClientConfig(): String =
        cachedConfig ?: (store.getString(CLIENT_CONFIG_KEY, "") ?: "").also { cachedConfig = it }

    fun saveClientConfig(json: String) {
        cachedConfig = json
        store.edit().putString(CLIENT_CONFIG_KEY, json).apply()
    }

    companion object {
        const val CLIENT_CONFIG_KEY = "Melvofen_Events_Client_Config"
    }
}
