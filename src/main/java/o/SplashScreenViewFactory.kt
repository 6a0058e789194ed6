package o


import io.reactivex.disposables.CompositeDisposable as SplashScreenView
/**
 * Function object that builds a new SplashScreenView on every call.
 */
object SplashScreenViewFactory : () -> SplashScreenView {

    override fun invoke() = SplashScreenView()

}
