package o

import com.app.dream11.dream11.DreamApplication

/**
 * Used as a lazy initializer; requires DreamApplication to be initialized first.
 */
object LoginFeatureSupplier : Function0<LoginFeature> {
  override fun invoke(): LoginFeature {
    return DreamApplication.getInstance().appComponent.loginFeature
  }
}
