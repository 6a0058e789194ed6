/*
 * Gathers device, user, app and UTM properties into one shared map, hands it to the events plugin
 * as global properties, and starts the Melvofen core with logging, plugins and user credentials.
 * initMelvofen must run first, because it assigns the lateinit plugin fields that eventTracker and
 * refreshExperiments read. updateGlobalProps runs the four add steps in a fixed order, so a later
 * step can overwrite an earlier key. It then pushes the map and schedules background work.
 * Analytics events leave the calling thread through track.
 */
package melvofen

import android.os.AsyncTask
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewConfiguration
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.dream.sports.pluggermodule.MelvofenLog
import com.dream.sports.pluggermodule.playground.Plugins
import java.util.HashMap
import java.util.HashSet
import common.AppUtils
import common.DecodeState
import common.EventsTracker
import common.UserState
import core.Melvofen
import o.ConfigRepository
import o.DeviceModule.Device
import o.MelvofenInitializedEvent
import o.DispatchPreInitEventsAction
import o.MelvofenLogCallback
import o.AdvertiserIdInitCallback
import o.GuestInitFailureCallback
import o.ConfigRepositorySupplier
import o.Trackable
import o.MelvofenEvent

object MelvofenManager {
  /**
   * Assigned in initMelvofen and read through eventTracker, which returns null until this field is
   * set.
   */
  @JvmStatic
  lateinit var eventsPlugin: EventsPlugin

  /**
   * Assigned in initMelvofen; refreshExperiments reads it directly, so refreshExperiments must
   * only run after that assignment.
   */
  @JvmStatic
  lateinit var experimentsPlugin: ExperimentsPlugin

  /**
   * Shared map filled in place by the add methods and passed whole to setGlobalProperties; keys
   * are never removed, so a value stays until a later call overwrites it.
   */
  @JvmStatic
  val valueMap: HashMap<String, Any> = HashMap()

  /**
   * The first call runs ConfigRepositorySupplier through lazyHolder, and later calls return the
   * same repository.
   */
  @JvmStatic
  public fun loginFeature(): ConfigRepository = lazyHolder.value

  @JvmStatic
  public fun updateActiveScreen(activeScreenName: String) {
    // Only stored here; addAppProps copies it into valueMap on the next updateGlobalProps call.
    this.activeScreenName = activeScreenName
  }

  public fun isMainProcess(): Boolean {
    try {
      val processName = processName()
      if (processName.isNotEmpty()) {
        // Only the exact package name plus flavor suffix matches, so a secondary process whose
        // name carries an extra suffix returns false, as do an empty name and any exception.
        return processName == "in.picksgame" + AppFlavor.packageSuffix()
      }
    } catch (e: Exception) {
      // ignore
    }
    return false
  }

  @JvmStatic
  public fun updateRefreshToken(context: Context) {
    try {
      Melvofen.instance()
      val storage = DeviceProvider.getInstance(context).database.storage
      // Copies the stored refresh token into the credentials; any exception is swallowed, so the
      // credentials keep their previous token.
      MelvofenCredentials.setRefreshToken(storage.getString("refresh_token"))
    } catch (e: Exception) {
      // ignore
    }
  }

  private fun screenResolution(context: Context): String {
    // Computed once from the first context and cached in toStringValue; height and width are
    // joined with no separator, so 2400 by 1080 gives "24001080".
    if (AppUtils.isNullOrEmpty(toStringValue)) {
      val displayMetrics: DisplayMetrics = context.resources.displayMetrics
      toStringValue = "${displayMetrics.heightPixels}${displayMetrics.widthPixels}"
    }
    return toStringValue
  }

  internal fun isErrorLog(type: MelvofenLog.LogType): Boolean =
    type == MelvofenLog.LogType.ERROR || type == MelvofenLog.LogType.EXCEPTION

  public fun initMelvofen(device: Device) {
    try {
      // Repeat calls return here, so the log callback is not attached twice and the plugins are
      // not requested again.
      if (Melvofen.isInitialized()) return
      val loggingEnabled = MelvofenLogConfig.isLoggingEnabled()
      val logLevel = MelvofenLogConfig.logLevel()
      MelvofenLog.attach(callback = MelvofenLogCallback(loggingEnabled))
      // ERROR is the default level; it changes to DEBUG or INFO only when logging is enabled and
      // the level string matches exactly.
      MelvofenLog.setLevel(MelvofenLog.LogType.ERROR)
      if (loggingEnabled) {
        when (logLevel) {
          "DEBUG" -> MelvofenLog.setLevel(MelvofenLog.LogType.DEBUG)
          "INFO" -> MelvofenLog.setLevel(MelvofenLog.LogType.INFO)
          else -> MelvofenLog.setLevel(MelvofenLog.LogType.ERROR)
        }
      }
      val storage = device.database.storage
      // user_id is stored as an int; a stored 0 becomes "0", which selects the guest branch below.
      val userId: String = storage.getInt("user_id").toString()
      MelvofenContext(device.context)
      Melvofen.getPlugin(Plugins.EVENTS)
      Melvofen.getPlugin(Plugins.FEATURE_FLAG)
      Melvofen.getPlugin(Plugins.EXPERIMENTS)
      track(initializedEvent())
      // The plugins are fetched again and cast; a failed cast lands in the catch block and is
      // tracked as a failure with source SOURCE_INIT_MELVOFEN.
      experimentsPlugin = Melvofen.getPlugin(Plugins.EXPERIMENTS) as ExperimentsPlugin
      eventsPlugin = Melvofen.getPlugin(Plugins.EVENTS) as EventsPlugin
      runMelvofenInitTask()
      // For a guest, a user fetch is subscribed with success and failure callbacks, and the method
      // returns without setting a user id or refreshing experiments here.
      if (userId.equals("0", ignoreCase = true)) {
        val task = device.userService().fetch(1L)
        val onSuccess = AdvertiserIdInitCallback(device)
        val onFailure = GuestInitFailureCallback
        task.subscribe({ onSuccess(it) }, { onFailure(it) })
        return
      }
      Melvofen.instance()
      MelvofenCredentials.setUserId(userId)
      refreshExperiments("SOURCE_INIT_MELVOFEN_USER_ID")
    } catch (e: Exception) {
      e.printStackTrace()
      val errorMessage = e.localizedMessage ?: "MELVOFEN_FETCH_FAIL"
      track(failureEvent(errorMessage, "SOURCE_INIT_MELVOFEN"))
    }
  }

  internal fun trackEvent(event: MelvofenEvent) {
    // Looks the plugin up on every call instead of using eventsPlugin, so it does not depend on
    // initMelvofen having assigned that field.
    val plugin = Melvofen.getPlugin(Plugins.EVENTS) as EventsPlugin
    plugin.tracker().track(event)
  }

  @JvmStatic
  public fun failureEvent(failureCause: String, failureSource: String): Trackable =
    MelvofenFailureEvent(FailureCause(failureCause), FailureSource(failureSource))

  private fun eventTracker(): EventsTracker? {
    return try {
      // An exception from tracker() is reported through track and also yields null, so callers
      // skip setGlobalProperties.
      if (!this::eventsPlugin.isInitialized) null else eventsPlugin.tracker()
    } catch (e: Exception) {
      track(failureEvent(e.localizedMessage ?: "MELVOFEN_PLUGIN_NULL", "SOURCE_FETCH_MELVOFEN"))
      null
    }
  }

  private fun addDeviceProps() {
    try {
      val device = ServiceFactory.getInstance().device()
      // eventTime is the time of this call in epoch milliseconds, stored as a string.
      valueMap["eventTime"] = System.currentTimeMillis().toString()
      valueMap["advertiserId"] = device.advertiserId
      valueMap["app_name"] = "com.example.melvofen-cloned"
      valueMap["app_version"] = device.appVersion
      valueMap["mobile"] = device.mobile
      valueMap["model"] = device.model
      valueMap["deviceId"] = device.deviceId
      valueMap["device_name"] = device.deviceName
      valueMap[""] = "Android"
      valueMap["os_version"] = device.osVersion
      valueMap["network_provider"] = device.networkProvider
      valueMap["isNetworkConnected"] = device.isNetworkConnected
      valueMap["screen_resolution"] = screenResolution(device.context)
      // addDeviceStats writes isNetworkConnected again from the same device; an exception part way
      // through keeps the keys already written.
      addDeviceStats(device)
    } catch (e: Exception) {
      // ignore
    }
  }

  private fun addUserProps(userCampaignData: UserState?) {
    val feature = loginFeature()
    val storage = feature.database.storage
    // The stored user id is written first, so a userId entry in propertiesMap overrides it.
    val userId: Int = storage.getInt("user_id")
    valueMap["userId"] = userId.toString()
    // These defaults are reset on every call, so values from an earlier call do not survive when
    // propertiesMap lacks them.
    valueMap["state"] = ""
    valueMap["teamName"] = ""
    valueMap["utmFullString"] = ""

    try {
      // Only the four listed keys are copied from the campaign data; every other key is ignored.
      userCampaignData?.propertiesMap?.forEach { (key, value) ->
        when (key) {
          "userId", "state", "teamName", "utmFullString" -> {
            valueMap[key] = value
          }
        }
      }
    } catch (e: Exception) {
      // ignore
    }
  }

  private fun addAppProps() {
    // When disable_onboarding is enabled the flag is false; otherwise it is the stored value,
    // which defaults to true.
    val onBoardingFlag =
      if (!loginFeature().serviceProvider.config().isEnabled("disable_onboarding")) {
        loginFeature()
          .database
          .storage
          .getBoolean("shouldShowOnboarding", true)
      } else {
        false
      }
    try {
      val config: GameConfig =
        ServiceFactory.getInstance().services().gameConfigStore().gameConfig()
      valueMap["platform"] =
        decode(
          charArrayOf(),
          charArrayOf(),
          (ViewConfiguration.getTapTimeout() shr 16) - 495392199,
          ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 18979).toChar(),
          charArrayOf(),
        ).intern()
      valueMap["sportName"] = AppUtils.getSportName(config)
      valueMap["is_from_rn"] = false
      valueMap["onboardingFlag"] = onBoardingFlag
      // This is the last name passed to updateActiveScreen, or empty before the first call.
      valueMap["ActiveScreenName"] = this.activeScreenName
      if (DreamApplication.alnerenOfferDeepLink)
        valueMap[""] =
          1
    } catch (e: Exception) {
      // ignore
    }
  }

  private fun addUtmProps() {
    // The UTM keys are cleared before the stored pairs are copied, so an absent parameter does not
    // keep an old value.
    valueMap["utm_source"] = ""
    valueMap[""] = ""
    valueMap["utm_campaign"] = ""
    valueMap["utm_medium"] = ""
    valueMap["utm_content"] = ""
    try {
      val utmParams: UTMParams? = UtmParamsProvider().store().utmParams()
      // A pair whose name matches a default overwrites it, and any other name adds a new key.
      utmParams?.namedValuePair?.forEach { pair ->
        valueMap[pair.name] =
          pair.value
      }
    } catch (e: Exception) {
      // ignore
    }
  }

  public fun updateGlobalProps(userCampaignData: UserState?) {
    addDeviceProps()
    addUserProps(userCampaignData)
    addAppProps()
    addUtmProps()
    // Without a tracker the map is still rebuilt and the workers are still scheduled.
    eventTracker()?.setGlobalProperties(valueMap)
    scheduleGlobalPropsWork()
    scheduleGlobalPropsMlWork()
  }

  private fun scheduleGlobalPropsWork() {
    // When the config has no global_props_enabled key, the default of true schedules the work.
    val isGlobalPlugParam =
      loginFeature().serviceProvider.config().getBoolean(
        "global_props_enabled",
        true,
      )
    if (isGlobalPlugParam) {
      WorkerLauncher.launch(
        DreamApplication.getAppContext(),
        "AnalyticsEventGlobalProps",
        WorkRequestConfig.Policy.Default(),
        true,
      )
    }
  }

  private fun scheduleGlobalPropsMlWork() {
    // This worker is gated by a separate app-service flag, so either worker can run without the
    // other.
    val isGlobalPlugParam =
      ServiceFactory
        .getInstance()
        .serviceAccessor
        .appService
        .isEnabled("is_central_mle_add_event_enabled")
    if (isGlobalPlugParam) {
      WorkerLauncher.launch(
        DreamApplication.getAppContext(),
        "AnalyticsEventGlobalPropsML",
        WorkRequestConfig.Policy.Default(),
        true,
      )
    }
  }

  private fun addDeviceStats(appConfig: Device) {
    // Called from both addDeviceProps and updateDeviceProps; the memory figures are stored as
    // strings.
    valueMap["totalMemoryMB"] = appConfig.totalMemoryMB.toString()
    valueMap["freeMemoryMB"] = appConfig.freeMemoryMB.toString()
    valueMap["isPowerSavingEnabled"] = appConfig.isPowerSavingEnabled
    valueMap["isNetworkConnected"] = appConfig.isNetworkConnected
  }

  private fun initializedEvent(): Trackable = MelvofenInitializedEvent("MelvofenInitialized")

  internal fun experimentRefreshedEvent(): Trackable = ExperimentRefreshedEvent("MelvofenExperimentRefreshed")

  internal fun refreshExperiments(source: String) {
    // A failure is tracked with the caller's source tag, or with MELVOFEN_REFRESH_FAIL when the
    // throwable has no message; success tracks the refreshed event.
    experimentsPlugin.experiments().refresh(object : ExperimentsRefreshListener {
      override fun onFailure(throwable: Throwable) {
        val localizedMessage = throwable.localizedMessage
        track(failureEvent(localizedMessage ?: "MELVOFEN_REFRESH_FAIL", source))
      }

      override fun onSuccess() {
        track(experimentRefreshedEvent())
      }
    })
  }

  internal fun track(trackable: Trackable) {
    // AsyncTask.execute uses the serial default executor, so tracked events are sent in call
    // order, and the game config is read when the task runs rather than when it is queued.
    AsyncTask.execute {
      ServiceFactory.getInstance().services().analytics().track(
        trackable,
        ServiceFactory.getInstance().services().gameConfigStore().gameConfig(),
        listOf(EventTracker.IN_HOUSE),
      )
    }
  }

  private fun runMelvofenInitTask() {
    // This action goes to the same serial executor, so it runs after the initialized event that
    // initMelvofen queued before calling this method.
    AsyncTask.execute(DispatchPreInitEventsAction)
  }

  public fun updateDeviceProps(device: Device) {
    // Refreshes only the memory, power and network stats and pushes the map, without scheduling
    // workers.
    addDeviceStats(device)
    eventTracker()?.setGlobalProperties(valueMap)
  }

  // Decodes an obfuscated string constant.
  private fun decode(key: CharArray, data: CharArray, offset: Int, seed: Char, state: CharArray): String {
    // DecodeState.index and current are shared fields, so the lock keeps concurrent calls from
    // interleaving. key and state are copied and left unmodified, and indices 0 to 3 of both
    // copies are read. The output has one character per data character, so empty data gives an
    // empty string.
    synchronized(DecodeState.lock) {
      val mixed = state.copyOf()
      val keyCopy = key.copyOf()
      mixed[0] = (seed.code xor mixed[0].code).toChar()
      keyCopy[2] = (keyCopy[2].code + offset).toChar()
      val length = data.size
      val out = CharArray(length)
      DecodeState.index = 0
      while (DecodeState.index < length) {
        val i1 = (DecodeState.index + 2) % 4
        val i2 = (DecodeState.index + 3) % 4
        // Step i takes mixed[i % 4] and keyCopy[(i + 2) % 4] to form current (the modulo keeps it
        // within a char), then updates both arrays at (i + 3) % 4.
        DecodeState.current =
          ((mixed[DecodeState.index % 4].code * 32718 + keyCopy[i1].code) % 65535).toChar()
        keyCopy[i2] = ((mixed[i2].code * 32718 + keyCopy[i1].code) / 65535).toChar()
        mixed[i2] = DecodeState.current
        val position = DecodeState.index
        val c1 = data[DecodeState.index]
        // Each output character is the updated mixed slot XORed with the data character and the
        // three instance fields below.
        out[position] =
          (mixed[i2].code.toLong() xor c1.code.toLong() xor mixSaltB xor cpuArch.toLong() xor
            pluginCharBuffer.code.toLong()).toInt().toChar()
        DecodeState.index++
      }
      return String(out)
    }
  }

  init {
    HashSet<Any>()
  }

  private var pluginCharBuffer: Char = '\u0000'

  private var cpuArch: Int = 184410032

  private var mixSaltB: Long = 0L

  private var activeScreenName: String = ""

  /**
   * Cache for screenResolution; an empty value means it has not been computed yet.
   */
  private var toStringValue: String = ""

  /**
   * Kotlin's default lazy is synchronized, so the supplier runs at most once even when threads
   * race.
   */
  private val lazyHolder: Lazy<ConfigRepository> = lazy(ConfigRepositorySupplier)

  private fun processName(): String = try {
    // From API 28 the framework method is used; older releases call
    // ActivityThread.currentProcessName by reflection, and any failure gives an empty string.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName()
    } else {
      val atClass = Class.forName("android.app.ActivityThread")
      val method = atClass.getDeclaredMethod("currentProcessName")
      method.invoke(null)?.toString() ?: ""
    }
  } catch (e: Exception) {
    ""
  }
}
