package o

import io.reactivex.disposables.Disposable

/** Disposes a subscription unless it is already disposed (Java callers' form of [disposeSafely]). */
object DisposableUtils {
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        disposable?.disposeSafely()
    }
}
