package o

import com.garmeza.react.InstabugCustomTrace

/** The ML module's handle on the app's performance traces (InstabugHelper). */
object InstabugTracer {

    @JvmStatic
    fun startTrace(trace: InstabugCustomTrace) {
        InstabugHelper.INSTANCE.startTrace(trace)
    }

    @JvmStatic
    fun endTrace(trace: InstabugCustomTrace) {
        InstabugHelper.finishTrace(trace)
    }
}
