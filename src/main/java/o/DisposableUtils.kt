package o

import io.reactivex.disposables.Disposable

/** Disposes a subscription unless it is already disposed. */
object DisposableUtils {
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
