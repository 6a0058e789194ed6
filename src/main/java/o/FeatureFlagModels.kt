package o

import com.dream.sports.pluggermodule.MelvofenLog
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import retrofit2.Response

/** A successful flag fetch: the parsed body and the HTTP response it came in (for its headers). */
class FeatureFlagBounds(val body: Any?, val response: Response<*>)

/** The fetched body: {"flags":[...]} . */
class FeatureFlagList(@SerializedName("flags") val flags: List<FeatureFlagData>?)

/** One flag group: its name, its key -> value map and the keys targeted at this user. */
class FeatureFlagData(
    @SerializedName("name") val name: String,
    @SerializedName("flag") val flag: Map<String, FeatureFlagValue>?,
    @SerializedName("targets") val targets: List<String>?,
)

/** One flag value as the server sends it, e.g. {"value":true}. */
class FeatureFlagValue(@SerializedName("value") val value: JsonElement?) {
    /** Primitives as their text, objects and arrays as JSON; a missing value throws IllegalStateException. */
    fun getValueAsString(): String {
        val v = value ?: throw IllegalStateException("flag value missing")
        return if (v.isJsonPrimitive) v.asString else v.toString()
    }
}

/** Error body of a failed flag fetch, e.g. {"errors":{"code":"...","message":"..."}}. */
class FeatureFlagResponse(@SerializedName("errors") val delegates: Errors?) {
    class Errors(
        @SerializedName("code") val code: String?,
        @SerializedName("message") val message: String?,
    ) {
        /** Hands the server's error to the attached log listener. */
        fun notifyListeners() {
            MelvofenLog.error("FeatureFlagNetwork", "ErrorCode: $code | $message")
        }
    }
}
