package com.app.dream11.dream11

import io.reactivex.disposables.CompositeDisposable

/**
 * Builds a new CompositeDisposable on every invocation; it is never cached.
 */
internal object ReactHomeActivityDisposableClosure2 : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
