/*
 * Looks up the login feature from the application component on every invocation.
 */
package o

import com.app.dream11.dream11.DreamApplication
import common.LoginFeature

object LoginFeatureSupplier : Function0<LoginFeature> {
  override fun invoke(): LoginFeature {
    return DreamApplication.appComponent().loginFeature
  }
}
