package o

import com.google.gson.annotations.SerializedName

/**
 * Error body of the sign-in provider API, e.g. {"error":{"code":37,"message":"..."}}.
 */
class ApiError(@SerializedName("error") val error: Detail?) {
    class Detail(
        @SerializedName("code") val code: Int?,
        @SerializedName("message") val message: String?,
    )
}
