package common

import android.content.Context
import android.os.Build

/** The device's hardware descriptor: brand, device, hardware and board, joined by '|'. */
object DeviceDescriptor {
    @JvmStatic
    fun read(context: Context): String = listOf(Build.BRAND, Build.DEVICE, Build.HARDWARE, Build.BOARD).joinToString("|")
}
