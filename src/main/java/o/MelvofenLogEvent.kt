package o

import android.util.Log
import com.dream.sports.pluggermodule.MelvofenLog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One background thread on which the plugin SDK manager's logs are turned into events. */
object MelvofenExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: () -> Unit) {
        executor.execute(task)
    }
}

object Logging {
    /** Exceptions the plugin SDK logs go to the crash reporter as non-fatals. */
    object ExceptionReporter {
        @JvmStatic
        fun report(throwable: Throwable) {
            Log.e("Melvofen", throwable.message, throwable)
            InstabugHelper.reportNonFatal(throwable)
        }
    }
}

object StackTraceFormatter {
    @JvmStatic
    fun format(throwable: Throwable): String = Log.getStackTraceString(throwable)
}

// The log detail as the log event reads it.
internal val MelvofenLog.LogDetail.value: Throwable get() = exception
internal val MelvofenLog.LogDetail.requestResponseMap: Map<String, String>? get() = meta
internal val MelvofenLog.LogDetail.threadName: String get() = Thread.currentThread().name
internal val MelvofenLog.LogDetail.versionName: String get() = melvofen.MelvofenContext.versionName
internal val MelvofenLog.LogDetail.buildNumber: String get() = melvofen.MelvofenContext.buildNumber

/** One property of the plugin SDK's log event: its key and value. */
open class MelvofenLogProperty(val key: String, val value: String)

class ThreadProperty(value: String) : MelvofenLogProperty("thread", value)
class ExceptionProperty(value: String) : MelvofenLogProperty("exception", value)
class LibraryProperty(value: String) : MelvofenLogProperty("library", value)
class RequestValueProperty(value: String) : MelvofenLogProperty("requestedValue", value)
class MessageProperty(value: String) : MelvofenLogProperty("message", value)
class VersionNameProperty(value: String) : MelvofenLogProperty("versionName", value)
class BuildNumberProperty(value: String) : MelvofenLogProperty("buildNumber", value)

/** The response source property. */
class ToolbarSavedStateClosure(value: String) : MelvofenLogProperty("responseSource", value)

object ApiProperties {
    class RequestTimeStamp(value: String) : MelvofenLogProperty("requestTimeStamp", value)
    class RequestKey(value: String) : MelvofenLogProperty("requestedKey", value)
    class ResponseTimeStamp(value: String) : MelvofenLogProperty("responseTimeStamp", value)
}

object ResponseProperties {
    class StatusCode(value: String) : MelvofenLogProperty("statusCode", value)
}

/** The plugin SDK's log as an analytics event; a null property is left out. */
class SearchViewClosure10(vararg properties: MelvofenLogProperty?) : Trackable {
    private val props: Map<String, Any> = properties.filterNotNull().associate { it.key to it.value }

    override fun getProperties(): Map<String, Any> = HashMap(props).also { it["eventName"] = "MelvofenLog" }
}
