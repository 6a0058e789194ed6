package common

import android.app.Application
import com.alralin.nonui.AlraLin

/** Starts the in-house payments SDK (AlraLin) for the app. */
object AppInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        AlraLin.init(application)
    }
}
