/*
 * Runs all of its work inside MelvofenExecutor.execute. Exception logs are reported regardless of
 * the log flag, but tracking happens only when the flag is on or the log type counts as an error.
 * Missing request or response fields become empty strings, so every one of the twelve event
 * properties is built from a non-null value.
 */
package o

import com.dream.sports.pluggermodule.MelvofenLog
import melvofen.MelvofenManager

/**
 * Sends melvofen logs as tracking events and reports exception logs.
 * It collects the parameters to be logged and passes them on to the executor.
 */
internal class MelvofenLogCallback(private val isMelvofenLogEnabled: Boolean) :
    (MelvofenLog.LogType, MelvofenLog.LogDetail) -> Unit {
    override operator fun invoke(logType: MelvofenLog.LogType, detail: MelvofenLog.LogDetail) {
        MelvofenManager.run {
            MelvofenExecutor.execute {
                // Reporting does not depend on isMelvofenLogEnabled, so an exception log is
                // reported even when the tracking below is skipped.
                if (logType == MelvofenLog.LogType.EXCEPTION) {
                    Logging.ExceptionReporter.report(detail.value)
                }
                // When the flag is off, only log types that isErrorLog accepts are tracked.
                if (isMelvofenLogEnabled || isErrorLog(logType)) {
                    // Each request or response field falls back to an empty string when the map is
                    // null or lacks the key. For example, a map holding only statusCode leaves the
                    // other five fields empty.
                    var requestTimeStamp = detail.requestResponseMap?.get("requestTimeStamp")
                    if (requestTimeStamp == null) {
                        requestTimeStamp = ""
                    }

                    var responseTimeStamp = detail.requestResponseMap?.get("responseTimeStamp")
                    if (responseTimeStamp == null) {
                        responseTimeStamp = ""
                    }

                    var requestedKey = detail.requestResponseMap?.get("requestedKey")
                    if (requestedKey == null) {
                        requestedKey = ""
                    }
                    var requestedValue = detail.requestResponseMap?.get("requestedValue")
                    if (requestedValue == null) {
                        requestedValue = ""
                    }
                    var responseSource = detail.requestResponseMap?.get("responseSource")
                    if (responseSource == null) {
                        responseSource = ""
                    }
                    var statusCode = detail.requestResponseMap?.get("statusCode")
                    if (statusCode == null) {
                        statusCode = ""
                    }
                    // This local shadows the parameter with its string form, so later uses of
                    // logType in this block see the String.
                    val logType = logType.toString()
                    val exceptionMessage =
                            if (detail.value.localizedMessage != "MELVOFEN_EMPTY_EXCEPTION")
                                StackTraceFormatter.format(detail.value) else ""
                    val thread = ThreadProperty(detail.threadName)
                    // exception stays null when the throwable has no localized message, and it is
                    // still passed to the event.
                    val exception = detail.value.localizedMessage?.let { ExceptionProperty(it) }
                    val library = LibraryProperty(logType)
                    val timeStamp = ApiProperties.RequestTimeStamp(requestTimeStamp)
                    val requestKey = ApiProperties.RequestKey(requestedKey)
                    val responseSourceLocal = ToolbarSavedStateClosure(responseSource)
                    val requestValue = RequestValueProperty(requestedValue)
                    val responseTimeStampLocal = ApiProperties.ResponseTimeStamp(responseTimeStamp)
                    val message = MessageProperty(exceptionMessage)
                    val statusCodeLocal = ResponseProperties.StatusCode(statusCode)
                    val versionName = VersionNameProperty(detail.versionName)
                    val buildNumber = BuildNumberProperty(detail.buildNumber)
                    // All twelve properties are passed in this order as the constructor arguments
                    // of a single event.
                    track(SearchViewClosure10(thread, exception, library, timeStamp, requestKey,
                            responseSourceLocal, requestValue, responseTimeStampLocal, message, statusCodeLocal,
                            versionName, buildNumber))
                }
            }
        }
    }
}
