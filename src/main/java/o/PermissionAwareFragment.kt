package o

/** A fragment that can ask for runtime permissions on behalf of a caller. */
interface PermissionAwareFragment {
    fun requestPermissions(permissions: Array<out String>, requestCode: Int, listener: PermissionListener)
}
