package o


import io.reactivex.disposables.CompositeDisposable
/**
 * Function object that builds a new CompositeDisposable on every call.
 */
object SplashScreenViewFactory : () -> CompositeDisposable {

    override fun invoke() = CompositeDisposable()

}
