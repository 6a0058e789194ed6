/*
 * Turns AppsFlyer conversion data from the attribution repository into analytics events, deep-link
 * handling and UTM state. Construction seeds appsFlyerData from the stored tracker id and install
 * time and hands it to appFeature. trackAppsFlyerData then subscribes to the conversion listener,
 * and each map it receives takes one of two paths: a map with "data_type" may go through
 * sendPostback and always goes through handleAttribution, while any other map runs the full
 * postback and install path. The shared isTracked flag stays false until that full path has
 * finished once, and while it is false the postback and install events carry time_since_launch.
 */
package o

import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import java.util.Locale

class AppsFlyerHandler(
    val appFeature: AppFeature,
    private val loginFeature: LoginFeature,
    val deepLinkingFeature: DeepLinkingFeature
) {

    /**
     * Replaced as a whole by sendPostback, so readers see the most recent conversion map; the
     * setter is private to keep that the only writer.
     */
    var appsFlyerData: AppsFlyerData
        private set
    /**
     * Set to true only at the end of the branch for maps without "data_type"; after that, later
     * events omit time_since_launch.
     */
    private var isTracked: Boolean = false
    private val deepLinkParser = DeepLinkParser()
    private val defaultValue = ""
    /**
     * Lazy, so the repository is first fetched when the init block needs it.
     */
    private val repository by lazy { appFeature.getAttributionRepository() }

    init {
        // The map stays empty until the first conversion callback replaces this object.
        appsFlyerData = AppsFlyerData(HashMap(),
            repository.getTrackerId(EventTracker.APPSFLYER),
            repository.getInstallTime(EventTracker.APPSFLYER))
        appFeature.initAppsFlyerData(appsFlyerData)
    }

    fun trackAppsFlyerData() {
        repository.getConversionListenerData(EventTracker.APPSFLYER)
            .valueOf(applySchedulers())
            .valueOf(getImei<Map<String, String>> { map ->
                if (map.containsKey("data_type")) {
                    // When mapValues is false, a postback happens only if af_adset contains
                    // "alneren/offers"; handleAttribution runs either way.
                    if (appFeature.mapValues) {
                        sendPostback(map)
                    } else if (map["af_adset"]?.contains("alneren/offers") == true) {
                        sendPostback(map)
                    }
                    handleAttribution(map)
                } else {
                    // sendPostback must run first so that appsFlyerData holds this map before the
                    // following calls read its metaData, ad set and install time.
                    sendPostback(map)
                    sendPostbackWithTime(map, repository.getInitializedTime(EventTracker.APPSFLYER))
                    trackInstallData(repository.getInitializedTime(EventTracker.APPSFLYER))
                    trackInstallSource()
                    // Set last so that the three calls above still add time_since_launch on the
                    // first pass.
                    isTracked = true
                }
            })
    }

    private fun handleAttribution(map: Map<String, String>) {
        // The map is used directly when it already names a source; otherwise the source is looked
        // up in whatever parseUri returns for the "link" value.
        val attributionData =
            if (map.containsKey("pid") || map.containsKey("media_source")) {
                map
            } else map["link"].parseUri()
        // pid takes precedence when both pid and media_source are present.
        val mediaSource = if (attributionData.containsKey("pid")) {
            attributionData["pid"]
        } else {
            attributionData["media_source"]
        }
        trackUtmAttribution(
            mediaSource,
            attributionData["af_adset"],
            attributionData["c"],
            attributionData["af_ad"],
            attributionData["af_siteid"]
        )
    }

    private fun sendPostbackWithTime(map: Map<String, String>, time: Long) {
        try {
            val newEvent = NewEvents("Appsflyer Postback Call", EventCategory.`$UNKNOWN`)
                    .addProperty(
                            "User Registered",
                            UserRegistrationStatus().isRegistered()
                    )
                    .addProperty("metaData", appsFlyerData.toMetaData())
            // Every raw conversion entry is copied onto the event as its own property.
            map.entries.forEach { entry ->
                newEvent.addProperty(entry.key, entry.value)
            }
            if (!isTracked) {
                // Elapsed milliseconds since initialisation; for example, an initialisation at
                // 1000 and a current time of 4500 give 3500.
                newEvent.addProperty("time_since_launch", System.currentTimeMillis() - time)
            }
            deepLinkingFeature.trackEvent(newEvent, EventTracker.IN_HOUSE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackInstallData(
        time: Long
    ) {
        // The flag set below keeps this event from being sent again once deferred attribution has
        // been recorded.
        if (appsFlyerData.isNewInstall && !appFeature.appsFlyerDeferredAttribution()) {
            val newEvent = NewEvents("AppsFlyer Attribution Data Received", EventCategory.`$UNKNOWN`)
                .addProperty(
                    "User Registered",
                    UserRegistrationStatus().isRegistered()
                )
                .addProperty("metaData", appsFlyerData.toMetaData())
            if (!isTracked) {
                newEvent.addProperty("time_since_launch", System.currentTimeMillis() - time)
            }
            // Sent to every tracker listed in EventTracker.
            deepLinkingFeature.trackEvent(newEvent, *EventTracker.values())
            appFeature.setAppsFlyerDeferredAttribution(true)
        }
    }

    private fun trackInstallSource() {
        try {
            // Nothing is sent when the data is not valid, and exceptions are printed rather than
            // rethrown.
            if (appsFlyerData.isValid()) {
                trackInstall(
                    getMediaSource(),
                    getAdSet(),
                    getCampaign(),
                    getAd(),
                    getInstallTime()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackInstall(
        source: String?,
        medium: String?,
        campaign: String?,
        content: String?,
        installTime: String?,
        isFromApi: Boolean = false
    ) {
        // appsFlyerId is read when the background task runs, so it reflects appsFlyerData at that
        // moment.
        BackgroundExecutor.execute {
            val newEvent = NewEvents("AppInstallSource", EventCategory.`$UNKNOWN`)
                .addProperty("install_source", source)
                .addProperty("install_medium", medium)
                .addProperty("install_campaign", campaign)
                .addProperty("install_content", content)
                .addProperty("installTime", installTime)
                .addProperty("api", isFromApi)
                .addProperty("AppsFlyerID", appsFlyerData.appsFlyerId)
            deepLinkingFeature.trackEvent(newEvent, *EventTracker.values())
        }
    }

    private fun trackUtmAttribution(
        source: String?,
        medium: String?,
        campaign: String?,
        content: String?,
        term: String?
    ) {
        BackgroundExecutor.execute {
            deepLinkingFeature.trackEvent(
                AttributionEvent(
                    campaign = UtmCampaign(campaign ?: ""),
                    content = UtmContent(content ?: ""),
                    medium = UtmMedium(medium ?: ""),
                    source = UtmSource(source ?: ""),
                    term = UtmTerm(term ?: "")
                )
            )
        }
    }

    private fun sendPostback(map: Map<String, String>) {
        appsFlyerData =
            AppsFlyerData(
                map,
                repository.getTrackerId(EventTracker.APPSFLYER),
                repository.getInstallTime(EventTracker.APPSFLYER)
            )
        appFeature.initAppsFlyerData(appsFlyerData)
        // The deep link is taken from the raw conversion map before it is routed below.
        val deepLinkUrl = DeepLinkParser.getDeepLinkUrlFromAppsFlyer(map)
        if (isDebugBuild() ||
            (deepLinkParser.isGuestDeepLink(deepLinkUrl) && isLoggedIn().not())
        ) {
            trackDeepLink(appsFlyerData.adSet)
            sendDeepLinkEvent(DeepLinkEvent(deepLinkUrl, true))
            // The tracking and the event above happen even for a blank URL; only URL processing
            // needs a non-blank one.
            if (deepLinkUrl.isNotBlank()) {
                DeepLinkUrlProcessor.process(deepLinkUrl)
            }
        } else if (deepLinkUrl.isNotEmpty()) {
            // The URL is stored as UTM params with the current referral link instead of being
            // processed now.
            appFeature.getUtmViewModel().setUtmParams(
                buildUtmParams(
                    deepLinkUrl,
                    appFeature.getReferralLink()
                )
            )
        }
    }

    /**
     * Bundles the URL, the referral link and the current appsFlyerData; the second argument is
     * always null here.
     */
    fun buildUtmParams(deepLinkUrl: String, referral_link: String): UTMParams {
        return UTMParams(
            deepLinkUrl,
            null,
            referral_link,
            appsFlyerData
        )
    }

    private fun sendDeepLinkEvent(event: DeepLinkEvent) {
        deepLinkingFeature.publishDeepLinkEvent(event)
    }

    private fun trackDeepLink(deepLink: String?) {
        try {
            deepLink?.let { l ->
                if (deepLinkParser.isSupported(l.lowercase(Locale.getDefault()))) {
                    // Parses a game id from the ad-set link, resolves it to a site id and saves
                    // that id through appFeature.saveSiteId.
                    parseGameId(deepLink)
                        .valueOf(applySchedulers())
                        .`ah$a` {
                            executeForSiteId(it)
                        }
                        .values {
                            appFeature.saveSiteId(it)
                        }
                        .valueOf()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun executeForSiteId(gameId: Optional<String>): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<String> {
        // With no game id in the link, the default site id from getSiteId is used.
        return if (gameId.isEmpty()) {
            `SplashScreen$Impl31$setKeepOnScreenCondition$1`.values(getSiteId())
        } else {
            fetchGame(gameId.get())
                .values {
                    // When no local game config exists, one is requested, but this call still
                    // falls back to getSiteId.
                    if (it.isEmpty()) {
                        appFeature.fetchGameConfig(gameId.get())
                    }
                }
                .toString { if (it.isEmpty()) getSiteId() else it.get().wlsId }
        }
    }

    private fun fetchGame(id: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Optional<GameConfig>> {
        return `SplashScreen$Impl31$setKeepOnScreenCondition$1`.values(Optional(deepLinkingFeature.getGameByGameId(id)))
    }

    // The game id is the last "_"-separated part after "gameid_" in the link
    private fun parseGameId(link: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Optional<String>> {
        if (link.indexOf("gameid_") >= 0) {
            // For example, "promo_gameid_12_34" becomes "gameid_12_34" and splits into "gameid",
            // "12", "34", which yields "34".
            val gameId = link.substring(link.indexOf("gameid_")).split("_".toRegex()).toTypedArray()
            return `SplashScreen$Impl31$setKeepOnScreenCondition$1`.values(Optional(gameId[gameId.size - 1]))
        }
        // With no "gameid_" marker, an empty Optional is returned, which executeForSiteId turns
        // into the default site id.
        return `SplashScreen$Impl31$setKeepOnScreenCondition$1`.values(Optional(null as String?))
    }

    private fun getMediaSource() = appsFlyerData.mediaSource ?: defaultValue

    private fun getAdSet() = appsFlyerData.adSet ?: defaultValue

    private fun getCampaign() = appsFlyerData.campaign ?: defaultValue

    /**
     * An ad value that is empty or null falls back to the default, just like the null-only
     * fallbacks above.
     */
    private fun getAd() = if (!appsFlyerData.ad.isEmptyOrNull()) appsFlyerData.ad else defaultValue

    fun getInstallTime() = appsFlyerData.installTime ?: defaultValue

    /**
     * Null, empty or "0" (case-insensitive) yield "1"; any other value, such as "5", is returned
     * as it is.
     */
    private fun getSiteId() = appFeature.siteId.takeIf { !it.isNullOrEmpty() && !"0".equals(it, true) }
        ?: "1"

    fun isLoggedIn() = loginFeature.isUserLoggedIn()

    private fun isDebugBuild() = true

}
