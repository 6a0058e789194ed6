package o

import android.util.Log
import androidx.fragment.app.Fragment

/**
 * Screen lifecycle events of the home screen's fragments: keeps which fragment is in front and
 * logs each pause, stop and resume.
 */
class FragmentEvents {
    @Volatile var currentScreen: String? = null
        private set

    fun onResumed(fragment: Fragment) {
        currentScreen = fragment.javaClass.simpleName
        log("resumed", fragment)
    }

    fun onPaused(fragment: Fragment) {
        if (currentScreen == fragment.javaClass.simpleName) currentScreen = null
        log("paused", fragment)
    }

    fun onStopped(fragment: Fragment) = log("stopped", fragment)

    private fun log(event: String, fragment: Fragment) {
        Log.d("FragmentEvents", "$event ${fragment.javaClass.simpleName}")
    }
}
