package com.instabug.library.datahub

import com.instabug.library.util.LimitConstraintApplier
import com.instabug.library.util.threading.OrderedExecutorService

/**
 * A data hub store whose size is bounded: its work runs on the ordered executor and [cacheClearer]
 * trims it to the limit. ConstrainedStoreFactory builds a new one on every call.
 */
internal class o_2(
    private val executor: OrderedExecutorService,
    private val cacheClearer: f,
) {
    /** Trims the store to its limit. */
    interface f {
        /** The clearer that bounds the limit through [limitApplier], read when the store is built. */
        class a(private val limitApplier: LimitConstraintApplier) : f
    }
}
