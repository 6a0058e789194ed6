package common

/** Shared state of DeviceInfoManager's char decoding: its lock and the position in the array. */
object DecodeState {
    @JvmField
    val lock = Any()

    @JvmField
    var index = 0

    /** The char last produced (MelvofenManager's decoding). */
    @JvmField
    var current = '\u0000'
}
