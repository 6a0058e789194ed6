/*
 * Factory that builds a new DeviceStore around the application from ApplicationHolder each time it
 * is invoked.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import o.ApplicationHolder
import shared.DeviceStore

internal object Dream11ReactBridgeD11StorageClosure2 : () -> DeviceStore {
    override fun invoke(): DeviceStore {
        return DeviceStore(ApplicationHolder.getApplication())
    }
}
