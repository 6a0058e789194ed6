package com.instabug.anr.model

import android.content.Context
import com.instabug.bganr.TraceParser
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.model.State
import java.io.File
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

/** An ANR incident built from the trace the system kept for a launch's process exit. */
class Anr(
    override val metadata: IncidentMetadata,
    override val sessionId: String,
    /** The ANR thread's error: message, exception and the dropped/terminated thread counts. */
    val mainThreadData: JSONObject,
    /** Every kept thread with its stack. */
    val threadsData: JSONArray,
    val state: State?,
    /** The launch's repro screenshots folder, when it has one. */
    val screenshotsDir: File?,
    val isBackground: Boolean,
) : Incident {
    override val type: Incident.Type
        get() = if (isBackground) Incident.Type.BG_ANR else Incident.Type.ANR

    /** How the ANR was detected (1: from the system's exit record). */
    var anrType: Int = 0
        private set

    var version: String? = null
        private set

    fun setType(type: Int) {
        anrType = type
    }

    fun setVersion(version: String) {
        this.version = version
    }

    class Factory {
        /** Parses [trace] into an ANR of session [sessionId]; null when the trace can't be parsed. */
        @Suppress("UNUSED_PARAMETER")
        fun createAnr(
            context: Context,
            trace: InputStream,
            state: State?,
            metadata: IncidentMetadata,
            sessionId: String,
            screenshotsDir: File?,
            isBackground: Boolean,
        ): Anr? {
            val message = if (isBackground) BG_MESSAGE else MESSAGE
            val report = runCatching { trace.use { TraceParser().parseTrace(it, message, EXCEPTION) } }.getOrNull()
                ?: return null
            return Anr(
                metadata,
                sessionId,
                report.first as JSONObject,
                report.second as JSONArray,
                state,
                screenshotsDir,
                isBackground,
            )
        }
    }

    companion object {
        private const val MESSAGE = "Application Not Responding for at least 5000 ms."
        private const val BG_MESSAGE = "Background Application Not Responding for at least 5000 ms."
        private const val EXCEPTION = "ANRError"
    }
}
