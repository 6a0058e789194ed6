package shared

import common.AppComponent

/** The features the main React bridge reads: its analytics tracker and deep link router. */
class FeatureRegistry private constructor(private val component: AppComponent) {
    val tracker: AnalyticsTracker
        get() = component.appFeature

    val deepLinks: DeepLinkRouter
        get() = component.deepLinkFeature

    companion object {
        /** The registry over the current [AppComponent]. */
        @JvmStatic
        val instance: FeatureRegistry
            get() = FeatureRegistry(AppComponent.getInstance())
    }
}
