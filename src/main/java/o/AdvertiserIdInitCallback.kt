package o

import melvofen.MelvofenManager

internal class AdvertiserIdInitCallback(private val device: DeviceModule.Device) : (String) -> Unit {
    /**
     * The adId argument is ignored; the id is read from the device.
     */
    override operator fun invoke(adId: String) {
        MelvofenSdk.getInstance().setAdvertiserId(device.advertiserId)
        // The advertiser id is set before initMelvofen runs so that initialization can use it.
        MelvofenManager.refreshExperiments("SOURCE_INIT_MELVOFEN_ADVERTISER_ID")
    }
}
