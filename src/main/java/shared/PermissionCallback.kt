package shared

/** How a runtime permission request ended: granted, denied, or blocked ("don't ask again"). */
interface PermissionCallback {
    fun onGranted()

    fun onDenied()

    fun onBlocked()
}
