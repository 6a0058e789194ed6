/*
 * Creates a new e on each invocation from the locator's ordered executor and an m that wraps the
 * data hub controller.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.datahub.m
import com.instabug.library.logscollection.e

internal object LogsControllerFactory : () -> e {
    override fun invoke(): e {
        val orderedExecutor = CoreServiceLocator.getOrderedExecutor()
        val dataHubControllerAccessor = m(CoreServiceLocator.getDataHubController())
        return e(
            orderedExecutor,
            dataHubControllerAccessor,
            "dh-controller-exec"
        )
    }
}
