/*
 * Returns the device provider from the core module singleton each time it is invoked.
 */
package o

object ActionSupplier : Function0<DeviceProvider> {
  override fun invoke(): DeviceProvider {
    return CoreModule.getInstance().provideDeviceProvider()
  }
}
