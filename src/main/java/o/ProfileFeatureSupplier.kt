/*
 * Looks up the profile feature from the application component on every invocation; FeatureGateway
 * caches the result.
 */
package o

import com.app.dream11.dream11.DreamApplication
import common.ProfileFeature

object ProfileFeatureSupplier : Function0<ProfileFeature> {
  override fun invoke(): ProfileFeature {
    return DreamApplication.appComponent().profileFeature
  }
}
