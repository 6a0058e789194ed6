package common

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import java.io.File

/** Signs that the device is rooted, runs a test-keys build or a debuggable app: read lists them, isFlagged tells if any is present. */
object DeviceState {
    private val SU_PATHS = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    @JvmStatic
    fun read(context: Context): String = signs(context).joinToString(",")

    @JvmStatic
    fun isFlagged(context: Context): Boolean = signs(context).isNotEmpty()

    private fun signs(context: Context): List<String> {
        val signs = ArrayList<String>()
        if (Build.TAGS?.contains("test-keys") == true) signs.add("test-keys")
        if (SU_PATHS.any { File(it).exists() }) signs.add("su")
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) signs.add("debuggable")
        return signs
    }
}
