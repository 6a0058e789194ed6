package o

import io.reactivex.disposables.CompositeDisposable as SharedComponent

/**
 * Creates a fresh SharedComponent on every call.
 */
object CompositeDisposableSupplier : () -> SharedComponent {

    override fun invoke(): SharedComponent {
        return SharedComponent()
    }
}
