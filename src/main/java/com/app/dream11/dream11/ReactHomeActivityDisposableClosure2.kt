package com.app.dream11.dream11

import io.reactivex.disposables.CompositeDisposable as SplashScreenView

/**
 * Builds a new SplashScreenView on every invocation; it is never cached.
 */
internal object ReactHomeActivityDisposableClosure2 : () -> SplashScreenView {
    override fun invoke(): SplashScreenView = SplashScreenView()
}
