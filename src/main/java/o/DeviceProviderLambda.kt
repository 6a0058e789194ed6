/*
 * Returns the provider's current device info each time it is invoked.
 */
package o

import com.app.dream11.model.IAppDataProvider
import common.DeviceInfo as Device

class DeviceProviderLambda(private val provider: IAppDataProvider) : () -> Device {
    override fun invoke(): Device = provider.getDevice()
}
