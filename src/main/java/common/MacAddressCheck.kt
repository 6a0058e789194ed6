package common

/** Tells a usable Wi-Fi MAC address from none or the fixed placeholder Android gives apps since 6.0. */
object MacAddressCheck {
    private const val PLACEHOLDER = "02:00:00:00:00:00"

    @JvmStatic
    fun isInvalid(mac: String?): Boolean = mac.isNullOrEmpty() || mac.equals(PLACEHOLDER, ignoreCase = true)
}
