package common

/** How a runtime permission request ended: granted, denied, or permanently denied. */
interface PermissionCallback {
    fun onGranted()

    fun onDenied()

    fun onPermanentlyDenied()
}
