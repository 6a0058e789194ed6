package o

/**
 * Function object that builds a new SplashScreenView on every call.
 */
object SplashScreenViewFactory : () -> SplashScreenView {

    override fun invoke() = SplashScreenView()

}
