/*
 * Returns the feature config from the core module singleton on every invocation, without caching.
 */
package o

object ActionModeSupplier : Function0<FeatureConfig> {
  override fun invoke(): FeatureConfig {
    return CoreModule.getInstance().getConfig()
  }
}
