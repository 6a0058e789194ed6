package o

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Chat mock data for automator and perf builds: the device id the mocks are fetched for and the
 * fetched Sendbird mock document (objects keyed "user", channel keys, message arrays, "chat_list").
 */
object Mobito {
    @Volatile
    var deviceId: String? = null
        private set

    /** The shared instance, for callers that pass the holder itself. */
    @JvmStatic
    val instance: Mobito get() = this

    @Volatile
    private var sendbirdMocks: JsonObject = JsonObject()

    @JvmStatic
    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    /** Replaces the mock document, e.g. with the body of MobitoRepository.sendbirdMocks(deviceId). */
    @JvmStatic
    fun setSendbirdMocks(mocks: JsonObject?) {
        sendbirdMocks = mocks ?: JsonObject()
    }

    @JvmStatic
    fun getObject(key: String): JsonElement? = sendbirdMocks.get(key)?.takeIf { it.isJsonObject }

    /** The channel object stored under key; an empty object when absent. */
    @JvmStatic
    fun getChannelObject(key: String): JsonObject =
        sendbirdMocks.get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /** The array stored under key; an empty array when absent. */
    @JvmStatic
    fun getArray(key: String): JsonArray =
        sendbirdMocks.get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
}
