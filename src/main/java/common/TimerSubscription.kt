package common

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The ticks a timer view is subscribed to; disposing stops them all. */
class TimerSubscription {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable): Boolean = disposables.add(disposable)

    fun dispose() = disposables.dispose()
}
