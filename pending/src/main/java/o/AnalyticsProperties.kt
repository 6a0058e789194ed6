/*
 * Builds a map of analytics properties from device info, experiment values and a key-renaming
 * field map taken from the injected config. The constructor launches a coroutine that fills device
 * fields, merges experiment values and renames keys, in that order. Later calls to mergeProps add
 * entries and rename again. Both paths lock on this instance, so a merge and the startup fill
 * never interleave.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class AnalyticsProperties {

    private val context: CoroutineContext
    val appInfo: DeviceInfo
    /**
     * Set only when the injected BaseConfig is an AnalyticsConfig; renameKeys checks isInitialized
     * before reading it.
     */
    lateinit var config: AnalyticsConfig
    var props = hashMapOf<String, Any?>()

    init {
        // Failures while collecting the properties are ignored.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> }
        context = DispatcherProvider.dispatcher() + exceptionHandler
    }

    @Inject
    constructor(
        experimentRepository: ExperimentRepository,
        config: BaseConfig
    ) {
        appInfo = experimentRepository.deviceInfo()
        if (config is AnalyticsConfig) {
            this.config = config
        }

        launchTracking()
    }

    private fun launchTracking() {
        // The constructor returns before this coroutine runs on the dispatcher, so props may still
        // lack these entries right after construction.
        CoroutineScope(context).launch {
            synchronized(this@AnalyticsProperties) {
                addDeviceInfo()
                mergeExperimentProps()
                renameKeys()
            }
        }
    }

    private fun addDeviceInfo() {
        props["eventTime"] = System.currentTimeMillis().toString()
        props["app_name"] = appInfo.appName()
        props["app_version"] = appInfo.version()
        props["os"] = appInfo.os()
        props["mobile"] = appInfo.mobile()
        props["model"] = appInfo.model()
        props["os_version"] = appInfo.osVersion()
        props["screen_resolution"] = appInfo.screenResolution()
        props["network_provider"] = "Northwind Mobile"
        props["device_name"] = appInfo.model()
    }

    private fun mergeExperimentProps() {
        if (config.propertySettings() != null && config.propertySettings()!!.experiments() != null) {
            // The merged result replaces the props reference instead of editing the old map in
            // place.
            props = props.merge(config.propertySettings()!!.experiments()) as HashMap<String, Any?>
        }
    }

    // Moves each configured property to the name given for it in the field map.
    private fun renameKeys() {
        val fieldMap = if (::config.isInitialized) config.propertySettings()?.fieldMap() else null
        val keysIterator = fieldMap?.keys?.iterator()
        var key: String
        while (keysIterator != null && keysIterator.hasNext()) {
            key = keysIterator.next() as String
            // The template turns the mapped name into a string: with a field map of {"os":
            // "platform"}, props["os"] moves to props["platform"].
            val value = "${fieldMap!![key]}"
            if (props.containsKey(key) && value != key) {
                // Copy then remove; a mapping to the same name leaves the property as it is.
                props[value] = props[key]
                props.remove(key)
            }
        }
    }

    /**
     * Entries added here go through the same renaming, so they follow the field map like the
     * startup properties.
     */
    fun mergeProps(props: HashMap<String, Any?>) {
        synchronized(this) {
            this.props = this.props.merge(props) as HashMap<String, Any?>
            this.renameKeys()
        }
    }
}
