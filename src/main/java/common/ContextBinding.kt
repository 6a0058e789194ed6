package common

import android.content.Context

/** The application context the device info is bound to. */
class ContextBinding private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun create(context: Context): ContextBinding = ContextBinding(context.applicationContext ?: context)
    }
}
