package shared

/** Where the ML module's analytics events go: the app's analytics (AnalyticsFactory). */
class GoldAnalyticsInfra private constructor() {

    val managers = Managers()

    class Managers {
        fun trackEvent(event: MlEdgeEvent) {
            AnalyticsFactory.getInstance().analytics.logEvent(event.eventName, event.properties())
        }
    }

    companion object {
        private val instance = GoldAnalyticsInfra()

        @JvmStatic
        fun getInstance(): GoldAnalyticsInfra = instance
    }
}
