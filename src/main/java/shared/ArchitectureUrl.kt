package shared

import com.google.gson.annotations.SerializedName

/** Download base URL of the ML .so artifacts per ABI (JSON of the "so_base_urls" setting). */
data class ArchitectureUrl(
    @SerializedName("x86_64") val x8664Url: String? = null,
    @SerializedName("x86") val x86Url: String? = null,
    @SerializedName("armeabi-v7a") val armeabiV7aUrl: String? = null,
    @SerializedName("arm64-v8a") val arm64V8aUrl: String? = null
)
