package common

import android.os.Bundle

/** Turns a flow state's extras into the props map a React route is opened with. */
object ExtrasMapper {
    @JvmStatic
    fun toMap(extras: Bundle?): Map<String, Any?> {
        if (extras == null) return emptyMap()
        @Suppress("DEPRECATION")
        return extras.keySet().associateWith { extras.get(it) }
    }
}

fun Bundle?.toMap(): Map<String, Any?> = ExtrasMapper.toMap(this)
