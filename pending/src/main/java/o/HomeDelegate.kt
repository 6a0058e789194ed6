/*
 * Supplies the Home screen with data: match info and promotions are fetched through the home
 * repository's API, and a parameter map is built from remote config, experiments and feature
 * flags. Both observable fetches pass a lambda to `ah$a` on getActiveGameObservable(), and that
 * lambda reads WLSSlug from the value it is given. fetchWithConfig skips the active game and takes
 * the slug from a caller-supplied GameConfig. buildHomeParams gathers the three config readers
 * into one HashMap keyed by the names the Home screen expects.
 */
package o

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.dream11.UTMParams
import com.app.dream11.model.GameConfig
import com.app.dream11.model.IAppDataProvider
import java.io.Serializable
import java.util.HashMap
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Input

open class HomeDelegate(
    storage: StorageProvider,
    provider: IAppDataProvider
) : BaseGameDelegate(provider, storage), UpdateNotifier.Listener {

    /**
     * Inside initializers the name `storage` still refers to the constructor's StorageProvider, so
     * this line and the feature-flag line below call into it. Inside methods, `storage` refers to
     * this home-repository field.
     */
    private val storage = storage.getHomeRepository()
    private val device = provider.device
    private val prefs: FeatureFlags = storage.getFeatureFlags()

    /**
     * The tournament id is captured by the lambda. The slug comes from each value the active-game
     * observable passes to it, not from a stored config.
     */
    fun getFetchObservable(tournamentId: Int): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<FetchMatchInfoFromTourIdQuery.Data> =
        getActiveGameObservable().`ah$a` {
            storage.getApi().fetchMatchInfo(it.WLSSlug, tournamentId)
        }

    /**
     * Calls the API directly and does not touch the active-game observable.
     */
    internal fun fetchWithConfig(tournamentId: Int, config: GameConfig): `SplashScreen$Impl31$hierarchyListener$1`<FetchMatchInfoFromTourIdQuery.Data> =
        storage.getApi().fetchMatchInfo(config.WLSSlug, tournamentId)

    fun isEnabled(): Boolean = true

    // ── Promotions ───────────────────────────────────────────────────────────
    override fun onUpdate(value: Any?) {
    }

    /**
     * The UTM attribution is read once, when this method is called, and not again when the
     * observable later runs the lambda.
     */
    fun getPromotionsObservable(screenName: PromotionPlacement): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Response<MyPromotionsQuery.Data>> {
        val utm: UTMParams? = device.getAttribution().getUtmParams()
        // With no UTM params, bannerUtmParams is null and is passed to fetchPromotions as null.
        // utm_ref is the only field converted to a number, through ValueUtils.toIntOrDefault with
        // 0 as the default.
        val bannerUtmParams = utm?.let {
            BannerUtmParams(
                utmCampaign = Input.fromNullable(it.getValueForName("utm_campaign")),
                utmContent  = Input.fromNullable(it.getValueForName("utm_content")),
                utmMedium   = Input.fromNullable(it.getValueForName("utm_medium")),
                utmRef      = Input.fromNullable(ValueUtils.toIntOrDefault(it.getValueForName("utm_ref"), 0)),
                utmSource   = Input.fromNullable(it.getValueForName("utm_source")),
                utmTerm     = Input.fromNullable(it.getValueForName("utm_term"))
            )
        }

        // The API is resolved once and captured, so every run of the lambda uses the same
        // instance.
        val api = storage.getApi()
        return getActiveGameObservable().`ah$a` {
            api.fetchPromotions(it.WLSSlug, screenName, bannerUtmParams)
        }
    }

    // ── User language ────────────────────────────────────────────────────────

    fun setUserLanguage(language: String) {
        serviceProvider.getUserGuid().setUserGuid(language)
    }

    // ── Home RN params ───────────────────────────────────────────────────────

    fun getPromotedTourIds(): Int =
        serviceProvider.getRemoteConfig().getNumber("promoted_tour_ids_for_home").toInt()

    /**
     * Reads the "value" field of the home_personalisation_variant experiment. The result may be
     * null.
     */
    fun getHomePersonalisationVariant(): String? =
        serviceProvider.getConfigProvider().getExperiments()
            .getString("home_personalisation_variant", "value", true)

    /**
     * Whether contests are shown on Home. Requires both the
     * `is_contest_on_home_enabled` flag and the `is_contest_on_home_exp`
     * experiment value to be on.
     */
    fun isContestOnHomeEnabled(): Boolean {
        // Both values are read before the && is applied, so the experiment is looked up even when
        // the flag is off.
        val flagOn = prefs.isEnabled("is_contest_on_home_enabled")
        val expVariant = serviceProvider.getConfigProvider().getExperiments()
            .getBoolean("is_contest_on_home_exp", "value", true)
        return flagOn && expVariant
    }

    /** Params passed to the Home screen. */
    fun buildHomeParams(): HashMap<String, Serializable?> =
        hashMapOf(
            "promotedTourIds"           to getPromotedTourIds(),
            "homePersonalisationVariant" to getHomePersonalisationVariant(),
            "showCustomMatches"          to isContestOnHomeEnabled()
        )
}
