/*
 * Both lookups are static on the companion, so Java can call them. The numeric code of a playback
 * error is mapped to one of three recovery strings. The exception is flattened into a key-value
 * map whose keys depend on what its cause is.
 */
package common

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource

/**
 * Sorts player errors into how the player view recovers: "AUTO_RETRY" (retry in place),
 * "AUTO_RESTART" (reload the saved source) or "NONE" (report to listeners).
 */
class ErrorClassifier private constructor() {
    companion object {
        @JvmStatic
        fun getRetryType(errorCode: Int): String = when (errorCode) {
            // Connection, unspecified I/O and timeout codes give AUTO_RETRY; any code not listed
            // in either group, such as a parsing error, falls through to NONE.
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
            PlaybackException.ERROR_CODE_TIMEOUT -> "AUTO_RETRY"
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW,
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FAILED,
            PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED -> "AUTO_RESTART"
            else -> "NONE"
        }

        @JvmStatic
        fun getErrorMetadata(error: PlaybackException): Map<String, Any?> {
            val data = HashMap<String, Any?>()
            data["errorCode"] = error.errorCode
            data["errorCodeName"] = error.errorCodeName
            data["timestampMs"] = error.timestampMs
            val cause = error.cause
            if (cause != null) {
                data["cause"] = cause.javaClass.name
                data["causeMessage"] = cause.message
            }
            // InvalidResponseCodeException extends HttpDataSourceException, so it is tested first
            // to keep the HTTP status as well as the URL.
            if (cause is HttpDataSource.InvalidResponseCodeException) {
                data["responseCode"] = cause.responseCode
                data["url"] = cause.dataSpec.uri.toString()
            } else if (cause is HttpDataSource.HttpDataSourceException) {
                data["url"] = cause.dataSpec.uri.toString()
            }
            return data
        }
    }
}
