/*
 * Reads the early-capture flag from a configurations JSON string and stores it through
 * ConfigProvider. A missing key counts as true, and a null string changes nothing.
 */
package com.instabug.early_crash.configurations

import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.logging.runOrReportError
import org.json.JSONObject

internal class EarlyCrashConfigParser(
    private val configProvider: ConfigProvider
) : ConfigurationsHandler {
    override fun parseConfig(configurationsString: String?) {
        // runCatching captures malformed JSON errors, which are then reported instead of thrown to
        // the caller.
        val result = runCatching {
            configurationsString?.let { content ->
                JSONObject(content).optBoolean(
                    "an_crash_early_capture",
                    /* defaultValue = */ true
                ).also {
                    configProvider.setEarlyCaptureEnabled(it)
                }
            }
        }

        runOrReportError(result, "Error while parsing early crashes config")
    }

    /**
     * Left empty, so the stored early-capture flag keeps its last value.
     */
    override fun clear() {
    }
}
