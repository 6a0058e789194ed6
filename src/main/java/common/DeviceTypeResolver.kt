package common

import android.content.res.Resources

/** The kind of device from its smallest screen width: phone or tablet (600 dp and wider). */
object DeviceTypeResolver {
    const val PHONE = 1
    const val TABLET = 2

    @JvmStatic
    fun resolve(): Int = if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) TABLET else PHONE
}
