package com.app.dream11.core.service

import com.app.dream11.model.IEventDataProvider
import common.DeviceInfo

/**
 * The properties sent along with every backend call: the device's own (id, model, OS level, app
 * version) and the common event properties of [config]. Unknown values are null.
 */
class CommonGetProperties(device: DeviceInfo, config: IEventDataProvider?) : LinkedHashMap<String, Any?>() {
    init {
        put("deviceId", device.deviceId)
        put("deviceModel", device.deviceModel)
        put("osVersion", device.sdkInt)
        put("appVersionCode", device.appVersionCode)
        config?.commonProperties?.let { putAll(it) }
    }
}
