/*
 * Calls the callback on the main thread whenever the React bridge emits a hide-progress update.
 * The subscription starts at construction and lasts until dispose() is called.
 */
package o

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate
import common.ReactBridgeFeature

class HideProgressObserver(
    reactBridgeFeature: ReactBridgeFeature,
    callback: HideProgressCallback
) {
    private val disposables = CompositeDisposable()

    init {
        // Subscription happens on the io scheduler, and delivery switches to the main thread
        // before the event type is checked.
        reactBridgeFeature
            .subscribeFeatureUpdate()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { update: FeatureUpdate ->
                if (update.eventType === EventType.HIDE_PROGRESS_REACT_FRAGMENT) {
                    callback.onHideProgress()
                }
            }.also { disposables.add(it) }
    }

    fun dispose() {
        disposables.dispose()
    }
}
