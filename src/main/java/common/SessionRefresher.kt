package common

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Renews the signed-in session when the network client finds the access token refused, and tells
 * subscribers when the session changed. The renewal itself is the [refreshAction] the session
 * owner installs (it returns the new token, or null when the session cannot be renewed); one
 * renewal runs at a time, off the main thread.
 */
class SessionRefresher private constructor() {

    enum class Update { REFRESHED, REFRESH_FAILED, UPDATED }

    private val updates = PublishSubject.create<Update>()
    private val refreshing = AtomicBoolean(false)

    @Volatile
    var refreshAction: (() -> String?)? = null

    fun observeUpdates(): Observable<Update> = updates

    /** Tells subscribers the session data (e.g. the experiment token) changed. */
    fun notifyUpdate() {
        updates.onNext(Update.UPDATED)
    }

    /** Starts a renewal unless one is running already. */
    fun refresh() {
        val action = refreshAction ?: return updates.onNext(Update.REFRESH_FAILED)
        if (!refreshing.compareAndSet(false, true)) return
        Observable.fromCallable { action()?.takeIf { it.isNotEmpty() }?.let { Update.REFRESHED } ?: Update.REFRESH_FAILED }
            .subscribeOn(Schedulers.io())
            .doFinally { refreshing.set(false) }
            .subscribe({ updates.onNext(it) }, { updates.onNext(Update.REFRESH_FAILED) })
    }

    companion object {
        private val instance = SessionRefresher()

        @JvmStatic
        fun getInstance(): SessionRefresher = instance
    }
}
