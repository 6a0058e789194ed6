/*
 * Wires o_2 the same way q is wired: the locator's ordered executor, plus o_2.f.a built from the
 * limit constraint applier.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.datahub.o_2

internal object ConstrainedStoreFactory : () -> o_2 {
    override fun invoke(): o_2 {
        val orderedExecutor = CoreServiceLocator.getOrderedExecutor()
        val cacheClearer = o_2.f.a(CoreServiceLocator.getLimitConstraintApplier())
        return o_2(orderedExecutor, cacheClearer)
    }
}
