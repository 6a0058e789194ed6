package com.app.dream11.dream11

import o.SplashScreenView

/**
 * Builds a new SplashScreenView on every invocation; it is never cached.
 */
internal object ReactHomeActivityDisposableClosure2 : () -> SplashScreenView {
    override fun invoke(): SplashScreenView = SplashScreenView()
}
