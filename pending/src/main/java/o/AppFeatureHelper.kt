/*
 * Gives callers one entry point to the app's feature objects by resolving each one from
 * DreamApplication's feature component through lazy delegates and then forwarding calls to it.
 * Most members forward to the app feature, while account sync, config refresh and settings go
 * through their own delegates. Only attributionData is read during construction, so the app
 * feature resolves as soon as an instance is built.
 */
package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import io.reactivex.schedulers.Schedulers

class AppFeatureHelper {

    /**
     * This must stay declared above attributionData. Properties initialize in source order, so
     * moving it below that line would leave the delegate null when attributionData reads it.
     */
    private val appFeatureDelegate = lazy {
        DreamApplication.instance().featureComponent().appFeature()
    }

    init {
        // Created but never read
        lazy {
            DreamApplication.instance().featureComponent().uiFeature()
        }
    }

    /**
     * The getter can sit above its delegate because nothing reads it during construction. The
     * delegate is first touched after the constructor has finished.
     */
    val accountFeature
        get() = accountFeatureDelegate.value
    private val accountFeatureDelegate = lazy {
        DreamApplication.instance().featureComponent().accountFeature()
    }

    private val configRepository
        get() = configRepositoryDelegate.value
    private val configRepositoryDelegate = lazy {
        DreamApplication.instance().featureComponent().configRepository()
    }

    private val settingsFeatureDelegate = lazy {
        DreamApplication.instance().featureComponent().settingsFeature()
    }

    val settingsFeature
        get() = settingsFeatureDelegate.value

    private val appFeature
        get() = appFeatureDelegate.value

    /**
     * Unlike the get()-backed members, this value is captured once in the constructor, so later
     * changes to the app feature's attribution data are not seen here.
     */
    val attributionData: String = appFeature.attributionData

    fun storage() = appFeature.storage

    fun appInitObservable() = appFeature.appInitObservable

    fun isLocalisationEnabled(): Boolean {
        return appFeature.isLocalisationEnabled()
    }

    fun isRNBottomTabsEnabled(): Boolean {
        return appFeature.isRNBottomTabsEnabled()
    }

    fun syncAccount() {
        accountFeature.sync()
    }

    /**
     * Each read of these get() properties goes back to the app feature, so callers always get its
     * current value.
     */
    val gamesObservable get() = appFeature.gamesObservable
    fun setActiveGame(gameWlsId: String?) = appFeature.setActiveGame(gameWlsId)
    fun getGameByWlsId(gameWlsId: String?) = appFeature.getGameByWlsId(gameWlsId)
    fun activeGameConfig() = appFeature.activeGameConfig
    fun appQueryParams() = appFeature.appQueryParams

    fun setSwitchingEnvironment(isSwitchingEnvironment: Boolean) =
        appFeature.setSwitchingEnvironment(isSwitchingEnvironment)

    val session get() = appFeature.session

    /**
     * activeGameConfig is read once into a local, so the null check and the name lookup use the
     * same value.
     */
    fun activeGameName(): String {
        val activeGame = appFeature.activeGameConfig
        return if (activeGame != null) {
            activeGame.gameName
        } else {
            "Cricket"
        }
    }

    fun refreshConfig() {
        configRepository.refresh()
    }

    fun userId() = appFeature.getUserId()

    val userName get() = appFeature.userName
    val userCategory get() = appFeature.userCategory()
    val siteId get() = appFeature.siteId

    fun mapError(throwable: Throwable?) = appFeature.mapError(throwable)

    fun isStorageInitialized(): Boolean {
        return storage().isInitialized()
    }

    fun syncInBackground() {
        appFeature.syncTask().valueOf(Schedulers.io()).valueOf()
    }

    fun trackEvent(event: NewEvents?, vararg eventType: EventTracker) {
        appFeature.trackEvent(event, *eventType)
    }

    fun trackEvent(trackable: Trackable) {
        appFeature.trackEvent(trackable)
    }

    fun setReferrer(value: String?) {
        appFeature.setReferrer(value)
    }

    fun setAppSource(value: String?) {
        appFeature.setAppSource(value)
    }

    fun appsFlyerDataStream() = appFeature.appsFlyerDataStream

    fun games() = appFeature.games

    // Falls back to "control" when no variant is set
    fun experimentVariant(): String = appFeature.experimentVariant().ifEmpty { "control" }

    /**
     * Exposes the underlying app feature for calls that this class does not wrap.
     */
    val feature get() = appFeature

    fun preload() {
        // The value read is discarded, so the only effect of this method is whatever reading
        // preloadedConfig does.
        appFeature.preloadedConfig
    }

    val isNewUser get() = appFeature.isNewUser()

    companion object {
        // With @JvmStatic, Java callers can use AppFeatureHelper.isMobileNumberVerified()
        // directly. No instance is needed, so no feature delegate is resolved.
        @JvmStatic
        fun isMobileNumberVerified(): Boolean {
            return StorageUtils.getBoolean(DreamApplication.instance().device.database.storage, "is_mobile_number_phone_verified")
        }
    }
}
