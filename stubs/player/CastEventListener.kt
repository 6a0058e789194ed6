// Stand-in for the cast framework's session listener (Cast SDK not served): told when the
// connection status of the remote device changes.
package player

interface CastEventListener {
    fun onCastStatusChanged(status: Int)
}
