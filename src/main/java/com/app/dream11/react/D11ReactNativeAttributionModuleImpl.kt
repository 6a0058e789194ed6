/*
 * Exposes install-attribution (UTM) values and analytics calls to React Native JavaScript through
 * promise-based and fire-and-forget bridge methods. Every UTM getter calls trackAppLaunch() on the
 * application core and resolves its promise with one field of the returned event. Event and screen
 * calls either go to each named tracker through core or, when no trackers are named, to a single
 * logEvent. Constructing the module stores its context in the companion object, so later code can
 * reach the context without holding a module instance.
 */
package com.app.dream11.react

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.garmeza.react.bridge.D11ReactNativeAttributionModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import java.lang.ref.WeakReference
import shared.AnalyticsFactory
import shared.KeyValueStorage
import shared.toPropertyMap

class D11ReactNativeAttributionModuleImpl(reactApplicationContext: ReactApplicationContext) :
    D11ReactNativeAttributionModule(reactApplicationContext) {
    init {
        // The companion field is static, so the context is held weakly to avoid pinning it. Each
        // new module instance overwrites the previous reference.
        reactApplication = WeakReference<ReactApplicationContext>(reactApplicationContext)
        reactApplication.get()
    }

    @ReactMethod
    override fun utmSource(callback: Promise) {
        // The result of trackAppLaunch() is not cached. The promise resolves with whatever the
        // source field holds, null included.
        val event = DreamApplication.getInstance().core.trackAppLaunch()
        callback.resolve(event.source)
    }

    @ReactMethod
    override fun utmCampaign(callback: Promise) {
        val event = DreamApplication.getInstance().core.trackAppLaunch()
        callback.resolve(event.campaign)
    }

    @ReactMethod
    override fun utmContent(callback: Promise) {
        val event = DreamApplication.getInstance().core.trackAppLaunch()
        callback.resolve(event.content)
    }

    @ReactMethod
    override fun utmTerm(callback: Promise) {
        val event = DreamApplication.getInstance().core.trackAppLaunch()
        callback.resolve(event.term)
    }

    @ReactMethod
    override fun utmMedium(callback: Promise) {
        val event = DreamApplication.getInstance().core.trackAppLaunch()
        callback.resolve(event.medium)
    }

    @ReactMethod
    override fun utmRetarget(callback: Promise) {
        val event = DreamApplication.getInstance().core.trackAppLaunch()
        // This resolves the campaign field, the same value utmCampaign returns.
        callback.resolve(event.campaign)
    }

    @ReactMethod
    override fun utmRetargetContent(callback: Promise) {
        val event = DreamApplication.getInstance().core.trackAppLaunch()
        // This resolves the content field, the same value utmContent returns.
        callback.resolve(event.content)
    }

    @ReactMethod
    override fun trackEvent(name: String, properties: ReadableMap, array: ReadableArray?) {
        // A non-empty array sends the event once per non-null tracker name. For example,
        // ["firebase", "x"] gives one FIREBASE track and one APPSFLYER track, since "x" falls
        // back. A null or empty array instead sends one logEvent with the map converted by
        // toPropertyMap.
        if (array != null && array.size() > 0) {
            for (o in array.toArrayList()) {
                if (o != null) {
                    // Each tracker gets its own NewEvents instance, and every property value is
                    // stored through its toString form.
                    AnalyticsFactory.getInstance().analytics.core.track(getEventTracker(o.toString()), NewEvents(name).apply {
                        for ((key, value) in properties.entryIterator) {
                            addProperty(key, value.toString())
                        }
                    })
                }
            }
        } else {
            AnalyticsFactory.getInstance().analytics.logEvent(name, properties.toPropertyMap())
        }
    }

    @ReactMethod
    override fun performSetup() {
        AnalyticsFactory.getInstance().analytics.core.setup()
    }

    @ReactMethod
    override fun performLogoutOn(services: ReadableArray) {
        AnalyticsFactory.getInstance().analytics.core.logout()
    }

    @ReactMethod
    override fun appsFlyereferralLink(callback: Promise) {
        // The referral code is read under "referral_code", with an empty string as the default.
        // Because of the safe call, the callbacks that settle the promise are attached only when
        // getReferralLink returns non-null.
        AnalyticsFactory.getInstance().analytics.getReferralLink(
            KeyValueStorage(reactApplicationContext).getString(
                "referral_code",
                ""
            )
        )
            ?.onSuccess({ callback.resolve(it) }, { callback.reject(it) })
    }

    @ReactMethod
    override fun logScreenName(screenName: String, services: ReadableArray) {
        // An empty array logs nothing. Otherwise each non-null name is mapped through
        // getEventTracker and logged separately.
        if (services.size() > 0) {
            for (o in services.toArrayList()) {
                if (o != null) {
                    AnalyticsFactory.getInstance().analytics.core.logScreen(
                        getEventTracker(o.toString()),
                        screenName
                    )
                }
            }
        }
    }

    @ReactMethod
    override fun getUTMParamsdictionaryValue(callback: Promise) {
        // trackAppLaunch() is called again for each of the five utm_ keys, and the finished map is
        // resolved to JavaScript as an object.
        val writableNativeMap = WritableNativeMap()
        writableNativeMap.putString(
            "utm_source",
            DreamApplication.getInstance().core.trackAppLaunch().source
        )
        writableNativeMap.putString(
            "utm_campaign",
            DreamApplication.getInstance().core.trackAppLaunch().campaign
        )
        writableNativeMap.putString(
            "utm_content",
            DreamApplication.getInstance().core.trackAppLaunch().content
        )
        writableNativeMap.putString(
            "utm_term",
            DreamApplication.getInstance().core.trackAppLaunch().term
        )
        writableNativeMap.putString(
            "utm_medium",
            DreamApplication.getInstance().core.trackAppLaunch().medium
        )
        callback.resolve(writableNativeMap)
    }

    @ReactMethod
    override fun getUTMParamsdictionaryValueForLogin(callback: Promise) {
        val writableNativeMap = WritableNativeMap()
        // The retarget keys reuse the launch event's campaign and content fields.
        writableNativeMap.putString(
            "utm_retarget",
            DreamApplication.getInstance().core.trackAppLaunch().campaign
        )
        writableNativeMap.putString(
            "utm_retarget_content",
            DreamApplication.getInstance().core.trackAppLaunch().content
        )
        callback.resolve(writableNativeMap)
    }

    @ReactMethod
    override fun getAppsFlyerUID(callback: Promise) {
        callback.resolve(AnalyticsFactory.getInstance().analytics.core.appsFlyerUid)
    }

    @ReactMethod
    override fun uniqueDeviceID(callback: Promise) {
        callback.resolve(AnalyticsFactory.getInstance().analytics.deviceId)
    }

    // Unknown or missing tracker names fall back to AppsFlyer.
    fun getEventTracker(s: String?): EventTracker {
        // Matching is exact and case-sensitive, so "crashlytics" gives FIREBASE_CRASHLYTICS but
        // "Firebase" gives APPSFLYER.
        return when (s) {
            "appsflyer" -> EventTracker.APPSFLYER
            "firebase" -> EventTracker.FIREBASE
            "clevertap" -> EventTracker.CLEVERTAP
            "ixtelin" -> EventTracker.IXTELIN
            "d11Analytics" -> EventTracker.IN_HOUSE
            "crashlytics" -> EventTracker.FIREBASE_CRASHLYTICS
            else -> EventTracker.APPSFLYER
        }
    }

    /**
     * React Native registers the module under this value, not under the companion's name constant.
     */
    override fun getName() = "D11AttributionModule"
    companion object {
        const val TAG = "ATTRIBUTION "
        const val name = "Dream11ReactAttributionBridge"
        /**
         * This is lateinit, so reading it before any instance has been constructed throws.
         */
        lateinit var reactApplication: WeakReference<ReactApplicationContext>

    }
}
