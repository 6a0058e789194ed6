/*
 * Turns a click URL into an ACTION_VIEW intent and reports whether an activity was started for it.
 */
package com.dorvero.ng.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.dorvero.ng.utilities.VmaxLogger

/** Opens an ad's click-through URL (web or deep link) with the app that handles it. */
object VmaxCtaHandler {
    @JvmStatic
    fun performClick(context: Context, url: String): Boolean {
        // Blank or whitespace-only URLs return false without an intent.
        if (TextUtils.isEmpty(url.trim())) return false
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
            // NEW_TASK lets a non-activity context, such as the application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            VmaxLogger.showErrorLog("No app to open click url $url")
            false
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Click url failed: ${e.message}")
            false
        }
    }
}
