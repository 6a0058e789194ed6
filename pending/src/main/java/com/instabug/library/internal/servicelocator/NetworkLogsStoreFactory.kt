/*
 * Follows the same steps as the IBG logs factory, but wraps the locator's network log store in t
 * before calling c.a_6.a.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.datahub.t
import com.instabug.library.logscollection.a
import com.instabug.library.logscollection.c

internal object NetworkLogsStoreFactory : () -> a {
    override fun invoke(): a {
        val store = t(CoreServiceLocator.getNetworkLogStore())
        return c.a_6.a(store)
    }
}
