/*
 * Starts and finishes performance traces through InstabugHelper, reached from one shared instance.
 */
package core

import com.garmeza.react.InstabugCustomTrace
import o.InstabugHelper

/** FeatureComputeManager's handle on the app's performance traces (InstabugHelper). */
class Tracer private constructor() {

    fun start(trace: InstabugCustomTrace) {
        InstabugHelper.INSTANCE.startTrace(trace)
    }

    fun stop(trace: InstabugCustomTrace) {
        InstabugHelper.finishTrace(trace)
    }

    companion object {
        /**
         * With the constructor private, this is the only instance.
         */
        @JvmStatic
        val instance = Tracer()
    }
}
