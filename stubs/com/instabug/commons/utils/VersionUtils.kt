// Stand-in for Instabug's VersionUtils (SDK code, not served): Android version checks.
package com.instabug.commons.utils

import android.os.Build

object VersionUtils {
    /** Android 11 (R) and up, where the system keeps the app's exit reasons. */
    fun isModern(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
