/*
 * Builds a new q from the locator's ordered executor and from q.f.a applied to the limit
 * constraint applier.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.datahub.q

internal object ConstrainedDataStoreFactory : () -> q {
    override fun invoke(): q = q(
        CoreServiceLocator.getOrderedExecutor(),
        q.f.a(CoreServiceLocator.getLimitConstraintApplier())
    )
}
