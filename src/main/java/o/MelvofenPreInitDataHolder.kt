package o

/** Events tracked before the plugin SDK manager is initialised, by key; its init task dispatches them. */
object MelvofenPreInitDataHolder {
    @JvmStatic
    val eventMap: LinkedHashMap<String, MelvofenEvent> = LinkedHashMap()
}

/** The plugin SDK's identity of the guest device: the advertiser id goes to the SDK's credentials. */
class MelvofenSdk private constructor() {
    fun setAdvertiserId(advertiserId: String) = melvofen.MelvofenCredentials.setAdvertiserId(advertiserId)

    companion object {
        private val instance = MelvofenSdk()

        @JvmStatic
        fun getInstance(): MelvofenSdk = instance
    }
}
