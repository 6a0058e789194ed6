package com.app.dream11.model

/**
 * The install attribution reported by AppsFlyer (its conversion data by key) with the app's AppsFlyer
 * id and channel; an install without conversion data is organic.
 */
class AppsFlyerData(
    private val conversionData: Map<String, String?> = emptyMap(),
    val appsFlyerId: String = "",
    val appsFlyerChannelName: String = ""
) {
    val isAttributed: Boolean get() = "Non-organic".equals(conversionData["af_status"], ignoreCase = true)
    val campaign: String? get() = conversionData["campaign"]
    val campaignId: String? get() = conversionData["campaign_id"]
    val content: String? get() = conversionData["af_ad"]
    val adId: String? get() = conversionData["ad_id"]
    val adset: String? get() = conversionData["adset"]
    val mediaSource: String? get() = conversionData["media_source"]
    val medium: String? get() = conversionData["af_channel"]

    companion object {
        /** The attribution last received for this install; organic until conversion data arrives. */
        @Volatile
        @JvmStatic
        var current = AppsFlyerData()
    }
}

/** The install attribution sent with the event data. */
val IEventDataProvider.appsFlyerData: AppsFlyerData get() = AppsFlyerData.current
