package com.alralin.commons.upi

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.Serializable

/**
 * An installed UPI app: activity class name, package, label and the server's health for it.
 */
data class UpiApp(
    val className: String?,
    val packageName: String,
    val appName: String,
    var upiHealth: UpiAppHealth?
) : Serializable {

    /** The label shown for the app in the chooser. */
    val displayName: String get() = appName

    /** The app's launcher icon, or null when the package is gone. */
    fun getAppIcon(context: Context): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: Exception) {
        null
    }
}
