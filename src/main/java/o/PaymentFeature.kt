package o

import android.app.Application
import com.alralin.nonui.AlraLin

/**
 * The app's payments feature: the payments SDK is set up on the first call that needs it.
 */
class PaymentFeature(private val application: Application) {

    private var initialised = false

    /** Sets the SDK up the first time, and tells whether payment work may run. */
    @Synchronized
    fun initState(): Boolean {
        if (!initialised) {
            AlraLin.init(application)
            initialised = true
        }
        return initialised
    }
}
