/*
 * Manages the signed-in user's session: it keeps the access and refresh tokens in local storage,
 * renews the access token, logs the user out and clears session state. Token renewal is registered
 * with the shared session refresher when the repository is built, and it runs a blocking network
 * call with retries. Logout and `clearUserSession` are the points that wipe the storage, caches
 * and listeners that the rest of the class reads from. The other methods fetch user and language
 * data over GraphQL, copy user properties into storage and event services, and build event and
 * campaign parameters from device, attribution and remote config data.
 */
package o

import com.app.dream11.core.service.HttpInterface
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.BaseCampaignRequest
import com.app.dream11.model.EventCategory
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.model.TokenRequest
import com.app.dream11.model.appsFlyerData
import com.app.dream11.utils.Strings
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UserSessionRepository(
  provider: IAppDataProvider,
  serviceProvider: ServiceProvider,
  private val messagePool: MessagePool<PoolMessage>
) : BaseRepository(provider, serviceProvider) {

  /**
   * Device data, app config and event services are created on first use, while the HTTP client is
   * taken when the repository is built.
   */
  private val deviceProvider by lazy(DeviceProviderLambda(provider))
  private val appServiceProvider by lazy(ServiceProviderLambda(serviceProvider))
  private val httpService = serviceProvider.httpClient
  private val eventServices by lazy(ServiceValueLambda(serviceProvider))

  init {
    // The repository owns the stored tokens, so a token the backend refuses is renewed through it.
    common.SessionRefresher.getInstance().refreshAction = { renewAccessToken() }
  }

  /**
   * Reads the same stored key as `fetchAccessToken`, so both return the value that
   * `parseAccessToken` last wrote.
   */
  val accessToken: String
    get() = database
        .storage
        .readString("access_token")

  val deviceModel: String
    get() = deviceProvider.deviceModel

  val imei: String
    get() = deviceProvider.imei

  val deviceId: String
    get() = deviceProvider.deviceId

  val macAddress: String
    get() {
      return deviceProvider.macAddress
    }

  val deviceCount: Int
    get() {
      return deviceProvider.size()
    }

  fun appsFlyerChannelName(): String = dataProvider.eventData.appsFlyerData.appsFlyerChannelName

  fun appsFlyerId(): String = dataProvider.eventData.appsFlyerData.appsFlyerId

  fun fetchAccessToken(): String = database
      .storage
      .readString("access_token")

  fun refreshToken(): String = database
      .storage
      .readString("refresh_token")

  fun renewAccessToken(): String? {
    // Renewal is only tried while an access token is stored, so a session with no token gets null
    // and no network call is made.
    if (database.storage.readString("access_token").isNotEmpty()) {
      val refreshToken = database
          .storage
          .readString("refresh_token")

      val request = TokenRequest(dataProvider.device, dataProvider.eventData).apply {
        setRefreshToken(refreshToken)
      }
      val httpInterface = httpService.httpInterface()
      // Stays "500" when no attempt completes
      val newAccessToken = AtomicReference<String?>("500")
      // Retry count, retry interval and the event flag are read from app config on every renewal,
      // so config changes apply to the next attempt.
      val retryCount = appServiceProvider.getLong("refresh_token_retry_count").toInt()
      val retryInterval = appServiceProvider.getLong("refresh_token_retry_interval")
      val shouldSendRetryEvent = appServiceProvider.getBoolean("should_send_retry_event")
      // `fromCallable` makes one request per subscription, and `retryWhen` subscribes again after
      // each failure, so every retry sends a fresh token request.
      Observable.fromCallable {
        refreshAccessToken(
            httpInterface = httpInterface,
            tokenRequest = request,
            token = newAccessToken
        )
      }
        .retryWhen(RetryWithDelay(retryCount, retryInterval))
        .doOnError(RefreshExceptionHandler(shouldSendRetryEvent, this))
        .blockingSubscribe(NoOpHelperConsumer, RefreshTokenMaxOutTracker(shouldSendRetryEvent, this))
      // The result is the new token after a success, null after a non-5xx failure or a success
      // with no body, or the initial value if no attempt ever set it.
      return newAccessToken.get()
    }

    return null
  }

  private fun refreshAccessToken(
    httpInterface: HttpInterface,
    tokenRequest: TokenRequest,
    token: AtomicReference<String?>
  ) {
    // `execute` is synchronous, which fits because the whole chain is already blocking the caller.
    val response = httpInterface.updateToken(tokenRequest).execute()
    when {
      // A missing `accessToken` key makes `JSONObject.getString` throw, and that error goes to the
      // retry policy just like a 5xx response.
      response.isSuccessful() && response.body() != null -> {
        val accessToken = response.body()?.let { responseBody ->
          parseAccessToken(responseBody) ?: ""
        } ?: ""
        token.set(accessToken)
      }

      // Server errors are handed to the retry handler
      response.code() >= 500 -> {
        throw IllegalStateException("retry")
      }

      else -> token.set(null)
    }
  }

  /**
   * Reading `body.string()` uses up the response body, and the token is written to storage before
   * it is returned, so `accessToken` sees it right away.
   */
  private fun parseAccessToken(body: ResponseBody): String = JSONObject(body.string())
      .getString("accessToken")
      .also { gson ->
        database.storage.putString("access_token", gson)
      }

  fun logOutUser(): Observable<Boolean> {
    // The logout event is logged before the network call, so it is recorded even if the request
    // fails.
    manualLogout(action = "manual")

    // The refresh token must be read here, before `clearUserSession` wipes the storage.
    val refreshToken = database
        .storage
        .readString("refresh_token")

    val request = TokenRequest(dataProvider.device, dataProvider.eventData).apply {
      setRefreshToken(refreshToken)
    }

    // The session is cleared on both success and error, but `doOnError` does not swallow the
    // error, so subscribers still get the failure after the cleanup.
    return asObservable(httpService.httpInterface().logoutUser(request))
        .doOnNext { clearUserSession() }
        .doOnError { clearUserSession() }
        .map(AlwaysTrueResponseFilter)
        .subscribeOn(Schedulers.io())
  }

  fun manualLogout(action: String) {
    HashMap<String, Any>().apply {
      put("action", action)
    }.let { params ->
      logEvent("Log Out", params)
    }
  }

  /**
   * Event services are reset and the in-memory user cache is cleared first, and then the LOG_OUT
   * message is published before storage and the app caches are wiped; the app-wide logout event is
   * sent last.
   */
  fun clearUserSession() {
    eventServices.reset()

    UserCache.clear()

    messagePool.publish(
        PoolMessage(NotifyType.LOG_OUT)
    )

    database.storage.clear()
    CacheCleaner.clear(
        DreamApplication.getContextObject()
    )
    AppEventEmitter.emit(
        DreamApplication.getInstance().eventBus(), "ON_APP_LOGOUT",
        AppEventPayload.Basic.Empty()
    )
  }

  private fun syncUserProperties() {
    // Nothing is requested for a logged-out user, so the synced flag stays as it is.
    if (isUserLoggedIn()) {
      httpService.graphQlApi().getUserProperties()
          .subscribeOn(Schedulers.io())
          .subscribe({ data ->
            val userId = database.storage.userId()
            val deviceId = database.storage.deviceId()

            // A missing state or geo state is stored as 0, for example a null `geoStateId` gives
            // `user_geo_state_id` = 0.
            database.storage.putInt("user_state_id", data.me.state?.id ?: 0)
            database.storage.putInt("user_geo_state_id", data.me.geoStateId?.toInt() ?: 0)

            instrumentEvent(userId = userId, deviceId = deviceId, userProps = userPropertiesMapImpl(user = data))
          }, {
            // Marking properties as unsynced on failure lets the next `syncUserPropertiesIfNeeded`
            // call try again.
            eventServices.setUserPropertiesSynced(false)
          })
    }
  }

  fun instrumentEvent(userId : String, deviceId : String, userProps: Map<String, Serializable?>?) {
    if (userProps != null) {
      // Only a subset is kept, and it is renamed to snake_case keys, for example
      // `currentAccountBalance` becomes `user_current_balance`; the processor architecture comes
      // from the device and not from `userProps`.
      val userProperties = mapOf(
          "registration_source" to userProps["registrationSource"],
          "user_language_selected" to userProps["userLanguageSelected"],
          "app_language_selected" to userProps["appLanguageSelected"],
          "current_cash_bonus_balance" to userProps["currentCashBonusBalance"],
          "current_deposit_balance" to userProps["currentDepositBalance"],
          "user_current_balance" to userProps["currentAccountBalance"],
          "current_winnings_balance" to userProps["currentWinningsBalance"],
          "allow_sms_notification" to userProps["allowSmsNotification"],
          "is_comm_email_verified" to userProps["isCommEmailVerified"],
          "is_mobile_verified" to userProps["isMobileVerified"],
          "processor_architecture" to deviceProvider.processorArchitecture
      )
      val jsonString = Gson().toJson(userProperties)
      database.storage.setUserPropertiesJson(jsonString)
    }

    // The event services and the publisher are updated even when `userProps` is null; only the
    // stored JSON is skipped.
    eventServices.updateUserProperties(
        UserPropertiesEvent(this.userId, userId, userProps))

    UserPropertiesPublisher.publish(
        UserPropertiesEvent(this.userId, userId, userProps))
  }

  fun syncUserPropertiesIfNeeded(){
    if(!eventServices.isUserPropertiesSynced()) {
      syncUserProperties()
    }
  }

  fun userMeData(): Observable<MeQuery.Data> =
      httpService.graphQlApi().getMe()

  fun instrumentUserLang(userLang: FetchUserLangQuery.Data) {
    // The localisation flag is refreshed on every call, before the preferred language is checked.
    LanguageManager.getInstance().setLocalisationEnabled(
        isLocalisationEnabled())

    userLang.userLangPref?.run {
      // The preferred language is only changed when the backend gives a non-null language and
      // reports success.
      if (this.preferredLang != null && this.success) {
        LanguageManager.getInstance().setPreferredLanguage(
            this.preferredLang)
      }
    }
  }

  fun userLangData(): Observable<FetchUserLangQuery.Data> =
      httpService.graphQlApi().getUserLang()

  fun setMobileNumberVerified(isVerified: Boolean) {
    database.storage.putBoolean("is_mobile_number_phone_verified", isVerified)
  }

  fun checkAndSignOut() {
    // The session is cleared only when user-properties JSON is stored but the account store gives
    // an empty account id.
    val isMobileEmpty = isNullOrEmptyText(database.storage.userPropertiesJson())
    val isCEmailEmpty = isNullOrEmptyText(macAddressOrEmpty())

    if (!isMobileEmpty && isCEmailEmpty) {
      clearUserSession()
    }
  }

  fun eventResponse(response: AuthResponse) {
    eventServices.onAuthResponse(response)
  }

  fun macAddressOrEmpty(): String =
      deviceProvider.accountStore().account().id()

  fun trackContactUs(totalZeros: String) {
    // `fromCallable` needs a non-null result, which is why `trackContactUsEvent` returns a value.
    Observable.fromCallable { trackContactUsEvent(totalZeros = totalZeros) }.subscribeSilently()
  }

  private fun trackContactUsEvent(totalZeros: String): Int {
    val event = NewEvents("ContactUsTapped", EventCategory.LOGIN)
    // With no property blob, the flags default to 0, the languages to "" and the balance to 0.0.
    val allowSms = userPropertyBlob?.allowSmsNotification ?: 0
    val mobileVerified = userPropertyBlob?.isMobileVerified ?: 0
    val isCommEmailVerified = userPropertyBlob?.isCommEmailVerified ?: 0
    val userLanguageSelected = userPropertyBlob?.userLanguageSelected ?: ""
    val appLanguageSelected = userPropertyBlob?.appLanguageSelected ?: ""
    val userCurrentBalance: Serializable = userPropertyBlob?.userCurrentBalance ?: 0.0
    event.addProperty("contactUsReason", totalZeros)
    event.addProperty("allowSmsNotification", totalZeros)
    event.addProperty("contactUsReason", totalZeros)
    event.addProperty("contactUsReason", totalZeros)
    event.addProperty("contactUsReason", totalZeros)
    event.addProperty("contactUsReason", totalZeros)
    event.addProperty("allowSmsNotification", allowSms)
    event.addProperty("is_mobile_verified", mobileVerified)
    event.addProperty("is_comm_email_verified", isCommEmailVerified)
    event.addProperty("user_language_selected", userLanguageSelected)
    event.addProperty("app_language_selected", appLanguageSelected)
    event.addProperty("user_current_balance", userCurrentBalance)
    // The event is sent through `runInBackground`, so this method does not wait for tracking to
    // finish.
    trackEventAsync(event)
    return 1
  }

  fun trackEventAsync(newEvents: NewEvents) {
    runInBackground {
      trackEvent(newEvents)
    }
  }

  fun fetchLogoutInfo() {
    // Each identifier the device provider emits is passed on as a string to the event services.
    deviceProvider.observeIdentifier().subscribeOnNext { rd ->
      eventServices.setIdentifier(rd.toString())
    }
  }

  fun mobileVerifyContactLink(): String {
    return serviceProvider.appService.getString("mobile_verify_bottomsheet_contact_link")
  }

  fun nodeInfo(): Observable<String> {
    return serviceProvider.remoteConfigService().configUpdates()
  }

  fun isMobileOnlyRegistration(): Boolean {
    return serviceProvider.remoteConfigService().config().isFeatureEnabled("mobileOnlyRegistrationAndroid",
        "mobile_number_only")
  }

  fun registrationFlowLabel(): String {
    return if (isMobileOnlyRegistration()) {
      "mobile only flow"
    } else {
      ""
    }
  }

  fun onLogoutRequested() {
    // Only the session service is reset here; stored tokens and caches are left as they are.
    serviceProvider.sessionService().reset()
  }

  fun campaignParams(isAppStoreBuild: Boolean, isFromLogin: Boolean): HashMap<String, Serializable> {

    val baseCampaignRequest =
        BaseCampaignRequest(deviceProvider, dataProvider.eventData, isFromLogin)
    // Each UTM and app-info value that is missing becomes "", so every key is present in the
    // result.
    val utmParams = baseCampaignRequest.getUtmParamsBuilder()
    val appInfo = baseCampaignRequest.appInfoBuilder
    val utmParameter =
        hashMapOf<String, Serializable>(
            "utm_source" to (utmParams.utm_source.value ?: ""),
            "utm_medium" to (utmParams.utm_medium.value ?: ""),
            "utm_term" to (utmParams.utm_term.value ?: ""),
            "utm_content" to (utmParams.utm_content.value ?: ""),
            "utm_campaign" to (utmParams.utm_campaign.value ?: ""),
            "utm_retarget" to (utmParams.utm_retarget.value ?: ""),
            "utm_retarget_content" to (utmParams.utm_retargetContent.value ?: ""),
            "utm_campaign_id" to (dataProvider.eventData.appsFlyerData.campaignId ?: ""),
            "utm_ad_id" to (dataProvider.eventData.appsFlyerData.adId ?: "")
        )

    // `utm_appstore` is added only for app store builds, so other builds have 9 UTM keys and app
    // store builds have 10.
    if(isAppStoreBuild){
      utmParameter["utm_appstore"] = Strings.PartnerType.get(this)
    }
    val appInfoUtm =
        hashMapOf<String, Serializable>(
            "appId" to (appInfo.appId.value ?: ""),
            "appsFlyerId" to (appInfo.appsFlyerId.value ?: ""),
            "appsFlyerChannelName" to (appInfo.appsFlyerChannelName.value ?: ""),
            "IsFromLogin" to isFromLogin
        )

    // The result has two nested maps, under the keys `utmParams` and `appInfo`.
    return hashMapOf<String, Serializable>(Pair("utmParams", utmParameter), Pair("appInfo", appInfoUtm))
  }

  //GURU conditions
  fun initSettingsEnabled(): Boolean {
    // The app flag defaults to true, so an unset flag falls through to the remote config check.
    if (serviceProvider.appService.getBooleanOrDefault("show_guru_home", true)) {
      val showConfig = serviceProvider.remoteConfigService().config()?.getConfigMap("show_guru_home")?.get("value") as? Map<*, *>
      val showForUser = showConfig?.run {
        // `show` may be a Boolean or a String, and `String.toBoolean` treats only "true" (any
        // case) as true; any other type gives null, which disables the feature.
        when (this["show"]) {
          is Boolean -> this["show"] as Boolean
          is String -> (this["show"] as String).toBoolean()
          else -> null
        }
      }

      if (showConfig != null && showForUser == true) {
        val lastFetchTime = database.storage
            .getString("user_affinity_last_fetch_time", "0")
        val timeInterval =
            serviceProvider.appService.getLong("user_affinity_refetch_interval") // in hours
        val currentFetchTime = Calendar.getInstance().time.time
        // A missing last-fetch time is stored as "0", so a user who has never fetched counts as
        // overdue.
        val lastFetch = toNumberOrDefault(lastFetchTime, 0L)?.toLong() ?: 0L
        // The interval is given in hours and turned into milliseconds; for example 6 hours is
        // 21,600,000 ms, so it returns true once more than that has passed since the last fetch.
        return currentFetchTime - lastFetch > timeInterval * 60 * 60 * 1000
      }
    }
    return false
  }

  companion object {

    /**
     * Every property key maps to null when `userProperties` is null, but the two language entries
     * are always read from `LanguageManager` and not from the query.
     */
    internal fun userPropertiesMapImpl(user: UserPropertiesQuery.Data): Map<String, Serializable?> {
      return mapOf<String, Serializable?>(
          "currentAccountBalance" to user.me.userProperties?.currentAccountBalance,
          "currentCashBonusBalance" to user.me.userProperties?.currentCashBonusBalance,
          "currentDepositBalance" to user.me.userProperties?.currentDepositBalance,
          "currentWinningsBalance" to user.me.userProperties?.currentWinningsBalance,
          "userId" to user.me.userProperties?.userId,
          "userSegment" to user.me.userProperties?.userSegment,
          "regFromWlsId" to user.me.userProperties?.regFromWlsId,
          "commEmailId" to user.me.userProperties?.commEmailId,
          "email" to user.me.userProperties?.email,
          "phone" to user.me.userProperties?.phone,
          "dateOfBirth" to user.me.userProperties?.dateOfBirth,
          "state" to user.me.userProperties?.state,
          "teamName" to user.me.userProperties?.teamName,
          "refId" to user.me.userProperties?.refId,
          "country" to user.me.userProperties?.country,
          "familyId" to user.me.userProperties?.familyId,
          "allowSmsNotification" to user.me.userProperties?.allowSmsNotification,
          "fpvScore" to user.me.userProperties?.fpvScore,
          "isCommEmailVerified" to user.me.userProperties?.isCommEmailVerified,
          "isMobileVerified" to user.me.userProperties?.isMobileVerified,
          "registrationSource" to user.me.userProperties?.registrationSource,
          "utmFullString" to user.me.userProperties?.utmFullString,
          "firstName" to user.me.userProperties?.firstName,
          "userLanguageSelected" to LanguageManager.getInstance().preferredLanguage,
          "appLanguageSelected" to LanguageManager.getInstance().language.langKey
      )
    }

  }
}
