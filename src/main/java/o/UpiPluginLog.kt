package o

import common.EventLogger

/** Event log of the UPI plugin calls: each event and its parameters go to the breadcrumb log. */
object UpiPluginLog {
    fun log(event: String, params: Map<String, Any?>) {
        EventLogger.getInstance().log("$event $params")
    }
}

/** Holder of the UPI plugin's event logger, as the plugin closures name it. */
object GATracker {
    @JvmField
    val logger = UpiPluginLog
}
