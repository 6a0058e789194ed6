/*
 * Wraps the locator's IBG log store in t and passes it to c.a_6.a, which gives the returned a.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.datahub.t
import com.instabug.library.logscollection.a
import com.instabug.library.logscollection.c

internal object IbgLogsStoreFactory : () -> a {
    override fun invoke(): a {
        val store = t(CoreServiceLocator.getIbgLogStore())
        return c.a_6.a(store)
    }
}
