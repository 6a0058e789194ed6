package common

import android.content.Context
import com.app.dream11.model.FeatureUpdate
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.app.dream11.dream11.DreamApplication
import o.AppConfigStore
import o.ApplicationHolder
import o.FragmentEvents
import o.PrefsStorage
import o.Storage

/**
 * The app's features and stores, made once per process over the application context. The React
 * bridges and the screens read their features from here.
 */
class AppComponent private constructor(private val context: Context?) {

    /** Feature updates one part of the app posts for the others (e.g. a join made in JS). */
    class FeatureUpdates {
        private val subject = PublishSubject.create<FeatureUpdate>()

        fun postFeatureUpdate(update: FeatureUpdate) {
            subject.onNext(update)
        }

        fun observeFeatureUpdates(): Observable<FeatureUpdate> = subject
    }

    val appConfigStore: AppConfigStore by lazy { AppConfigStore(context) }
    val appFeature: AppFeature by lazy { AppFeature(appConfigStore) }
    val deepLinkFeature: DeepLinkFeature by lazy { DeepLinkFeature() }
    val depositFeature: DepositFeature by lazy { DepositFeature(context) }
    /** The app's payments facade; the payments SDK is set up on its first call. */
    val paymentsApi: payments.PaymentsApi by lazy {
        payments.PaymentsApiImpl(o.PaymentFeature(context as? android.app.Application ?: DreamApplication.getInstance()))
    }
    val homeFeature: HomeFeature by lazy { HomeFeature() }
    val leagueListingFeature: LeagueListingFeature by lazy { LeagueListingFeature() }
    val loginFeature: LoginFeature by lazy { LoginFeature(appConfigStore) }
    val profileFeature: ProfileFeature by lazy { ProfileFeature() }
    val signupData: FeatureUpdates by lazy { FeatureUpdates() }

    /** Resolves the app links the launcher is opened with into the flow states of their screens. */
    val deepLinkHandler: o.DeepLinkHandler by lazy {
        o.DeepLinkHandler(com.app.dream11.model.DataHolderFactory.getInstance().provider,
            com.app.dream11.core.factory.ServiceFactory.getInstance().provider)
    }

    fun getOnBoardingStore(): AppConfigStore = appConfigStore

    /** Tracks the app's NewEvents through the app feature's analytics (it forwards to every destination). */
    val tracker: o.TokenRefresher by lazy {
        object : o.TokenRefresher {
            override fun trackEvent(event: com.app.dream11.model.NewEvents) {
                appFeature.trackEvent(event.eventName, event.propertiesMap)
            }

            override fun trackEvent(event: com.app.dream11.model.NewEvents, vararg trackers: com.app.dream11.integration.EventTracker) =
                trackEvent(event)
        }
    }

    /** The home screen's key-value storage. */
    private val homeStorage: Storage by lazy { PrefsStorage(context ?: DreamApplication.getInstance(), STORAGE_NAME) }

    /** The fragment lifecycle events of the home screen. */
    private val fragmentEvents = FragmentEvents()

    fun storage(): Storage = homeStorage

    fun onXdkEvent(): FragmentEvents = fragmentEvents

    companion object {
        const val STORAGE_NAME = "home_storage"

        @Volatile
        private var instance: AppComponent? = null

        /** The process's component, made over the application on first use. */
        @JvmStatic
        fun getInstance(): AppComponent =
            instance ?: synchronized(this) {
                instance ?: AppComponent(ApplicationHolder.getApplication()).also { instance = it }
            }

        /** Makes the component over [context] (the application), replacing an earlier one. */
        @JvmStatic
        fun init(context: Context): AppComponent =
            synchronized(this) { AppComponent(context.applicationContext ?: context).also { instance = it } }
    }
}
