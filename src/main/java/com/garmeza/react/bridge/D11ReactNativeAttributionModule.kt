package com.garmeza.react.bridge

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

/**
 * The JS interface of the attribution module: launch UTM values, attribution ids, the referral
 * link, and events and screens sent to the analytics services. The app's module implements it.
 */
abstract class D11ReactNativeAttributionModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    abstract fun utmSource(callback: Promise)
    abstract fun utmCampaign(callback: Promise)
    abstract fun utmContent(callback: Promise)
    abstract fun utmTerm(callback: Promise)
    abstract fun utmMedium(callback: Promise)
    abstract fun utmRetarget(callback: Promise)
    abstract fun utmRetargetContent(callback: Promise)
    abstract fun getUTMParamsdictionaryValue(callback: Promise)
    abstract fun getUTMParamsdictionaryValueForLogin(callback: Promise)

    abstract fun trackEvent(name: String, properties: ReadableMap, array: ReadableArray?)
    abstract fun logScreenName(screenName: String, services: ReadableArray)
    abstract fun performSetup()
    abstract fun performLogoutOn(services: ReadableArray)

    abstract fun appsFlyereferralLink(callback: Promise)
    abstract fun getAppsFlyerUID(callback: Promise)
    abstract fun uniqueDeviceID(callback: Promise)
}
