package o

/** How a request to turn on device location ended. */
interface LocationSettingListener {
    fun onEnabled()

    fun onDenied()

    fun onFailure(e: Exception)
}
