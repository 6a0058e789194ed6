package o

import com.app.dream11.model.IAppDataProvider

/**
 * Reads the device from the provider each time it is invoked.
 */
class DeviceProviderLambda(private val provider: IAppDataProvider) : () -> Device {
    override fun invoke(): Device = provider.getDevice()
}
