package common

import android.app.Application
import android.content.Context
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import o.UiListener

/**
 * Base of the app's analytics trackers: each tracker forwards events, screens, user state and
 * sign-in to its own service; the app's tracker list reaches them through [track] and the other
 * plain calls here.
 */
abstract class BaseTracker(
    protected val application: Application,
    protected val uiListener: UiListener,
    protected val device: EncryptionKey
) {
    protected val context: Context
        get() = application

    private var initialized = false

    /** Sends the event to the service; true when it was taken. */
    abstract fun onEvent(event: NewEvents): Boolean

    abstract fun onScreenChanged(screenName: String)

    abstract fun onSetAttribute(key: AppConstants.EventKeys, value: Any)

    abstract fun onGetKey(keys: AppConstants.EventKeys): Any?

    abstract fun onAuthResponse(authResponse: AuthResponse)

    abstract fun onInitialize()

    abstract fun <T : Any> observe(): Observable<T>?

    abstract fun onUserStateChanged(userState: UserState)

    /** Sets the service up once; later calls do nothing. */
    fun initialize() {
        if (initialized) return
        initialized = true
        onInitialize()
    }

    /** Hands a non-null event to the service once it is set up; false when it was not sent. */
    fun track(event: NewEvents?): Boolean {
        if (event == null || !initialized) return false
        return onEvent(event)
    }

    /** Runs the block on the main thread; an error is logged, not thrown. */
    protected fun launchBlock(block: () -> Unit) {
        TaskLauncher.launchBlock { block() }
    }
}
