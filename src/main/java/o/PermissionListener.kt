package o

/** Told the outcome of a runtime permission request; true when it handled it. */
fun interface PermissionListener {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean
}
