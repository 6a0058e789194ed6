package com.instabug.commons.utils

import android.os.Build

object SdkVersionChecker {
    /** Android 11 (R) and up, where the system keeps the app's exit reasons and ANR traces. */
    fun isAndroidRAndAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
