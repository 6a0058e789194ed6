package com.app.dream11.utils

import com.app.dream11.dream11.DreamApplication

/**
 * Texts the app derives from how it was built and installed.
 */
object Strings {
    object PartnerType {
        /** The store that installed the app (its installer's package); "" when it is not known. */
        @JvmStatic
        @Suppress("DEPRECATION", "UNUSED_PARAMETER")
        fun get(source: Any?): String {
            val context = DreamApplication.getContext() ?: return ""
            return try {
                context.packageManager.getInstallerPackageName(context.packageName) ?: ""
            } catch (e: IllegalArgumentException) {
                ""
            }
        }
    }
}
