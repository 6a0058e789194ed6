/*
 * Asks Instabug for the application context on every invocation and keeps no copy of it.
 */
package com.instabug.library.internal.servicelocator

import android.content.Context
import com.instabug.library.Instabug

internal object ApplicationContextProvider : () -> Context {
    override fun invoke(): Context {
        return Instabug.getApplicationContext()
    }
}
