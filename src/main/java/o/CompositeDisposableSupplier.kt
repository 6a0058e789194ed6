package o

import io.reactivex.disposables.CompositeDisposable

/**
 * Creates a fresh CompositeDisposable on every call.
 */
object CompositeDisposableSupplier : () -> CompositeDisposable {

    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
