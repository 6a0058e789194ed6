package com.instabug.library.internal.servicelocator

import android.content.Context
import com.instabug.library.Instabug

/**
 * A reference to the application context
 */
internal object ApplicationContextReference : () -> Context {
    /**
     * Resolved on every call, so holding this object does not hold the context itself.
     */
    override fun invoke(): Context {
        return Instabug.getApplicationContext()
    }
}
