/*
 * Builds a new d on each invocation from the locator's ordered executor, a handler that j.a makes
 * from DataHubWriter and DataHubReader, and the locator's data stores.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.datahub.d
import com.instabug.library.datahub.j

internal object DataHubFactory : () -> d {
    override fun invoke(): d {
        val orderedExecutor = CoreServiceLocator.getOrderedExecutor()
        val onDataHandler = j.a(
            DataHubWriter,
            DataHubReader
        )
        val dataStoreProvider = CoreServiceLocator.getDataStores()
        return d(orderedExecutor, onDataHandler, dataStoreProvider)
    }
}
