package o

import android.app.Application
import com.facebook.soloader.SoLoader

/**
 * Loads the native libraries the React host needs; SoLoader tolerates being initialised twice.
 */
object ApplicationLoader {
    @JvmStatic
    fun load(application: Application) {
        try {
            SoLoader.init(application, false)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
