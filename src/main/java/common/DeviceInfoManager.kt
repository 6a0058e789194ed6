/*
 * Collects and caches device, network and identifier data and hands out encryption helpers, all
 * behind the DeviceInfoProvider interface returned by getInstance. Construction starts building a
 * DeviceStore on a background thread. Outside the push process it also reads identifiers,
 * telephony data, custom metadata and the connectivity service right away, then triggers an
 * advertising ID refresh. Reads from the DeviceStore wait on a one-shot latch until the background
 * build finishes, and the secure store and crypto object are built lazily from values read there.
 * Most cached values live in the companion, so they are shared process-wide, and an empty cached
 * value is read again on the next call.
 */
package common

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.app.dream11.chat.AESCrypt
import com.app.dream11.chat.ProcessUtils
import com.app.dream11.core.device.IDexguardSecure
import com.app.dream11.dream11.AppConstants
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import shared.DeviceStore
import java.lang.reflect.Field
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * 设备信息管理类
 */
class DeviceInfoManager private constructor(context: Context) : DeviceInfoProvider {

    /**
     * Built once by getSecureStore under a lock on this instance. getSecureStorage,
     * getStoredSettings, getDeviceId and fetchAdvertisingId all read through its key-value store.
     */
    private var secureStore: SecureStore? = null
    private var customMetadataNumber = 0
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Assigned on an io thread by setupReceiver. Readers go through deviceStore, which waits on
     * latch while this is still null.
     */
    private var receiver: DeviceStore? = null
    private var secureStorage: SecureStorage? = null
    /**
     * Keeps its default "0" when the telephony read in loadNetwork throws or is skipped in the
     * push process.
     */
    private var telephonyDeviceId: String? = "0"
    private var operatorName: String? = ""
    private var manufacturer: String? = ""
    /**
     * Set by getDeviceType only after DeviceTypeResolver.resolve returns, so a resolve that throws
     * is retried on the next call.
     */
    internal var deviceTypeLoaded = false
    /**
     * Counted down once, when the background DeviceStore is ready; every later await returns at
     * once.
     */
    private val latch = CountDownLatch(1)

    /** 初始化时异步创建DeviceStore */
    init {
        // appContext must be set first because setupReceiver and every load step read it from the
        // companion.
        appContext = context
        setupReceiver()
        // 推送进程中不加载其余设备信息
        if (!ProcessUtils.isPushProcess()) {
            // These steps run on the constructing thread. fetchAdvertisingId reaches
            // getSecureStore, which reads the DeviceStore, so construction waits here until the
            // background store is ready.
            loadIdentifiers()
            loadNetwork()
            loadCustomMetadata()
            loadConnectivity()
            fetchAdvertisingId().subscribe()
        }
    }

    override fun getSecureStorage(): SecureStorage? {
        // Created once from the secure store's key-value store; getSecureStore itself may wait on
        // the DeviceStore latch.
        if (secureStorage == null) {
            val store = getSecureStore()
            secureStorage = SecureStorage.create(store.getKeyValueStore())
        }
        return secureStorage
    }

    /**
     * 在后台线程创建DeviceStore，完成后释放等待
     */
    private fun setupReceiver() {
        // The store is built off the calling thread; the subscriber publishes it to receiver
        // before releasing the latch, so waiters see it set.
        Single.fromCallable(Callable { DeviceStore(appContext) })
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer<DeviceStore> { store ->
                receiver = store
                latch.countDown()
            })
    }

    /**
     * 获取DeviceStore实例，如果尚未创建，则等待其创建完成；等待被中断时直接创建
     * @return DeviceStore实例
     */
    private val deviceStore: DeviceStore?
        get() {
            if (receiver == null) {
                try {
                    // Blocks until the subscriber in setupReceiver counts down.
                    latch.await()
                } catch (e: InterruptedException) {
                    // On interrupt a store is built synchronously on this thread. The background
                    // subscriber still assigns its own store when it finishes, replacing this one.
                    receiver = DeviceStore(appContext)
                }
            }
            return receiver
        }

    /**
     * 获取DeviceStore中存储的值
     * @param key 存储的键
     * @return 对应的值
     */
    override fun getStoredValue(key: String): String? {
        // The !! relies on deviceStore having either waited for or built a store.
        return deviceStore!!.getString(key)
    }

    override fun getAppContext(): Context {
        return appContext
    }

    override fun getPopups(): PopupInfo {
        return PopupInfo.getInstance()
    }

    override fun getCustomMetadataNumber(): Int {
        return customMetadataNumber
    }

    override fun getCustomMetadataText(): String? {
        return customMetadataText
    }

    override fun getAdvertisingId(): String? {
        return advertisingId
    }

    /**
     * 获取设备ID，按配置优先使用本地存储中的值，否则返回android_id
     * @return 设备ID
     */
    override fun getDeviceId(): String? {
        // With both flags off, the stored ID is never consulted.
        if (!DeviceIdSettings.useStoredId && !DeviceIdSettings.useStoredIdOverride) {
            return androidId
        }
        val storedId = getSecureStore().getKeyValueStore().getString("deviceId", "")
        // An empty or missing "deviceId" entry falls back to the android_id read in
        // loadIdentifiers.
        if (storedId.isNotEmpty()) {
            return storedId
        }
        return androidId
    }

    /**
     * 获取设备ID或默认值
     * @return 设备ID，为空时返回"0"
     */
    override fun getDeviceIdOrDefault(): String? {
        val deviceId = telephonyDeviceId
        // Null and empty both map to "0".
        if (deviceId == null || deviceId.isEmpty()) {
            return "0"
        }
        return telephonyDeviceId
    }

    override fun getMacAddress(): String? {
        // The result is cached in the companion. An invalid address is stored as empty, so the
        // Wi-Fi service is queried again on each later call.
        if (TextUtils.isEmpty(macAddress)) {
            val connectionInfo = (appContext.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
            try {
                // Exceptions from the Wi-Fi lookup are swallowed, leaving the cached value
                // unchanged.
                macAddress = if (MacAddressCheck.isInvalid(connectionInfo.macAddress)) {
                    ""
                } else {
                    connectionInfo.macAddress
                }
            } catch (e: Exception) {
            }
        }
        return macAddress
    }

    override fun getProduct(): String? {
        // Build constants are copied into companion fields on first use. The isEmpty check means
        // an empty constant is re-read on every call; getManufacturer and getModel follow the same
        // pattern.
        if (TextUtils.isEmpty(product)) {
            product = Build.PRODUCT
        }
        return product
    }

    override fun getManufacturer(): String? {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER
        }
        return manufacturer
    }

    override fun getSdkVersion(): String? {
        return sdkVersion
    }

    override fun getScreenDensity(): String? {
        if (TextUtils.isEmpty(densityName)) {
            densityName = getDensityName()
        }
        return densityName
    }

    override fun getModel(): String? {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL
        }
        return model
    }

    /**
     * 获取Android SDK版本名称
     * @return Android SDK版本名称，找不到时返回系统版本号
     */
    override fun getOsVersionName(): String {
        // Walks the public constants of Build.VERSION_CODES and returns the first name, in
        // reflection order, whose value equals the running SDK level.
        val fields: Array<Field> = Build.VERSION_CODES::class.java.fields
        for (field in fields) {
            val fieldName = field.name
            var fieldValue = -1
            try {
                // The fields are static, so the object argument is ignored. Any failure leaves -1,
                // which never equals a real SDK level.
                fieldValue = field.getInt(Any())
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalAccessException) {
            } catch (e: NullPointerException) {
            }

            if (fieldValue == Build.VERSION.SDK_INT) {
                return fieldName
            }
        }
        // Reached when no constant matches, e.g. a platform level newer than the VERSION_CODES
        // this code runs against.
        return Build.VERSION.RELEASE
    }

    override fun getSecureStore(): SecureStore {
        // Double-checked creation under a lock on this. getCrypto takes the same lock, and JVM
        // monitors are reentrant, so the nested call does not deadlock.
        if (secureStore == null) {
            synchronized(this) {
                if (secureStore == null) {
                    val crypto = getCrypto()
                    // The store receives the crypto object plus the DeviceStore value under the
                    // key from SecureStoreKey, so building it can wait on the DeviceStore latch.
                    secureStore = DefaultSecureStore(
                        appContext, crypto,
                        getStoredValue(SecureStoreKey.get())
                    )
                }
            }
        }
        return secureStore!!
    }

    override fun getDeviceState(): String? {
        // DeviceState.read runs again whenever the cached value is empty.
        if (TextUtils.isEmpty(deviceState)) {
            deviceState = DeviceState.read(appContext)
        }
        return deviceState
    }

    override fun getExtraInfo(): String {
        return extraInfo
    }

    override fun getDeviceType(): Int {
        try {
            // 只加载一次
            if (!deviceTypeLoaded) {
                // deviceType lives in the companion and keeps its previous value, initially 0, if
                // resolve throws.
                deviceType = DeviceTypeResolver.resolve()
                deviceTypeLoaded = true
            }
        } catch (e: Exception) {
        }
        return deviceType
    }

    /**
     * encrypt and decrypt go through the reflectively created crypto object, while the Aes
     * variants below go through AESCrypt.
     */
    override fun encrypt(value: String): String? {
        return getCrypto().encrypt(value)
    }

    override fun decrypt(value: String): String? {
        return getCrypto().decrypt(value)
    }

    override fun decryptWithAes(value: String): String? {
        return getAesCrypto().decrypt(value)
    }

    override fun encryptWithAes(value: String): String? {
        return getAesCrypto().encrypt(value)
    }

    /**
     * 获取加密实现，首次调用时通过反射创建并缓存
     */
    fun getCrypto(): Crypto {
        // Holds the object read under the lock so the cast and return happen outside it.
        val secure: IDexguardSecure?
        synchronized(this) {
            // The cached object lives in the companion, so it is created at most once per process
            // unless creation fails.
            if (dexguardSecure == null) {
                // The key passed to getStoredValue comes from decode, with its length computed
                // from a platform value. This read can wait on the DeviceStore latch.
                val keyValue = getStoredValue(
                    decode(9 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern()
                )
                // The class comes from ClassResolver and is instantiated through its constructor
                // that takes a single String, here the stored value.
                val created = try {
                    (ClassResolver.resolve(
                        ViewConfiguration.getJumpTapTimeout() shr 16,
                        18 - View.getDefaultSize(0, 0),
                        Gravity.getAbsoluteGravity(0, 0).toChar()
                    ) as Class<*>)
                        .getDeclaredConstructor(String::class.java)
                        .newInstance(keyValue) as IDexguardSecure
                } catch (th: Throwable) {
                    // Reflection wraps constructor failures, so the underlying cause is rethrown
                    // when present. Nothing is cached on failure, and the next call tries again.
                    throw th.cause ?: th
                }
                dexguardSecure = created
            }
            secure = dexguardSecure
        }
        // The loaded object must implement Crypto as well as IDexguardSecure, otherwise this cast
        // throws ClassCastException.
        return secure as Crypto
    }

    /**
     * 获取AES加密实现
     */
    fun getAesCrypto(): Crypto {
        val aesCrypt: AESCrypt
        synchronized(this) {
            // AESCrypt.getInstance receives this manager and is called under the same lock as
            // getCrypto.
            aesCrypt = AESCrypt.getInstance(this)
        }
        return aesCrypt
    }

    override fun getDeviceDescriptor(): String? {
        if (TextUtils.isEmpty(deviceDescriptor)) {
            deviceDescriptor = DeviceDescriptor.read(appContext)
        }
        return deviceDescriptor
    }

    /**
     * 获取屏幕宽度
     * @return 屏幕宽度像素，失败时返回0
     */
    override fun getScreenWidth(): Int {
        // Any failure, including a missing window service, gives 0 instead of throwing.
        return try {
            val displayMetrics = DisplayMetrics()
            val windowManager = appContext
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        } catch (e: Exception) {
            0
        }
    }

    override fun getUserAgent(): String? {
        return try {
            // Returns whatever the JVM http.agent property holds, which can be null; only an
            // exception maps to an empty result.
            System.getProperty("http.agent")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 从Telephony Manager中获取设备ID和网络运营商名称
     */
    private fun loadNetwork() {
        // Telephony reads can throw, for example without phone-state permission. Then
        // telephonyDeviceId and operatorName keep their initial values.
        try {
            val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyDeviceId = telephonyManager.deviceId
            operatorName = telephonyManager.networkOperatorName
        } catch (e: Exception) {
        }
    }

    private fun loadCustomMetadata() {
        customMetadataNumber = CustomMetadata.getNumber()
        customMetadataText = CustomMetadata.getText()
    }

    private fun loadConnectivity() {
        try {
            // Stored for getNetworkRestriction and getBandwidth. If this fails, both report their
            // -1 results.
            connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        } catch (e: Exception) {
        }
    }

    override fun getNetworkRestriction(): Int {
        var restriction = -1
        // restrictBackgroundStatus exists from API 24. Below that, with no manager, or on an
        // exception, the result stays -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val manager = connectivityManager
            if (manager != null) {
                try {
                    restriction = manager.restrictBackgroundStatus
                } catch (e: Exception) {
                }
            }
        }
        return restriction
    }

    override fun getOperatorName(): String? {
        return operatorName
    }

    /**
     * 获取省电模式情况
     * @return 省电模式情况，失败时返回false
     */
    override fun isPowerSaveMode(): Boolean {
        return try {
            val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager.isPowerSaveMode
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取WIFI信号信息
     * @return [信号强度, 信号等级]，失败时为[-1, -1]
     */
    override fun getWifiSignal(): IntArray {
        return try {
            val wm = appContext.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            val rssi = wm.connectionInfo.rssi
            // calculateSignalLevel with 5 levels maps the rssi to a level from 0 to 4. The first
            // element is the raw rssi in dBm.
            intArrayOf(rssi, WifiManager.calculateSignalLevel(rssi, 5))
        } catch (e: Exception) {
            intArrayOf(-1, -1)
        }
    }

    /**
     * 获取当前网络的上行带宽(kbps)
     * @return 两项均为上行带宽，不可用时为[-1, -1]
     */
    override fun getBandwidth(): IntArray {
        // activeNetwork needs API 23, so older devices get the unavailable pair.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return intArrayOf(-1, -1)
        }
        val manager = connectivityManager ?: return intArrayOf(-1, -1)
        return try {
            val network = manager.activeNetwork
            // A null capabilities object throws here, and the catch turns it into [-1, -1].
            val capabilities = manager.getNetworkCapabilities(network)!!
            intArrayOf(capabilities.linkUpstreamBandwidthKbps, capabilities.linkUpstreamBandwidthKbps)
        } catch (e: Exception) {
            intArrayOf(-1, -1)
        }
    }

    override fun isDeviceFlagged(): Boolean {
        return try {
            DeviceState.isFlagged(appContext)
        } catch (e: Exception) {
            false
        }
    }

    override fun getAvailableMemory(): String {
        try {
            if (getMemoryInfo() != null) {
                // Available memory is divided by AppConstants.GB and returned as text. A null
                // MemoryInfo or any error yields an empty result, and the error message is logged.
                return (getMemoryInfo()!!.availMem / AppConstants.GB).toString()
            }
        } catch (e: Throwable) {
            ErrorLogger.logMessage(e.message)
        }
        return ""
    }

    override fun getTotalMemory(): String {
        try {
            if (getMemoryInfo() != null) {
                // Same path as getAvailableMemory, using totalMem.
                return (getMemoryInfo()!!.totalMem / AppConstants.GB).toString()
            }
        } catch (e: Throwable) {
            ErrorLogger.logMessage(e.message)
        }
        return ""
    }

    /**
     * 判断网络是否连接（WIFI或移动网络）
     * @return 网络是否连接
     */
    override fun isNetworkConnected(): Boolean {
        try {
            val connectivity = appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Before API 23 the NetworkInfo check is used. From 23 on, the network must carry a
            // Wi-Fi or cellular transport, so an Ethernet-only connection reports false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val networkInfo = connectivity.activeNetworkInfo
                return networkInfo != null && networkInfo.isConnected
            }
            val network = connectivity.activeNetwork ?: return false
            val capabilities = connectivity.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } catch (e: Throwable) {
            ErrorLogger.logMessage(e.message)
            return false
        }
    }

    /**
     * 获取设备支持的ABI列表
     * @return ABI列表，失败时为空数组
     */
    override fun getSupportedAbis(): Array<String> {
        return try {
            val abis = Build.SUPPORTED_ABIS
            if (abis.isNotEmpty()) abis else arrayOf()
        } catch (e: Throwable) {
            arrayOf()
        }
    }

    /**
     * 获取广告ID，优先返回本地存储中的值，同时在后台刷新
     */
    override fun fetchAdvertisingId(): Single<String> {
        // Getting the secure store here can wait on the DeviceStore latch.
        val keyValueStore = getSecureStore().getKeyValueStore()
        // A previously persisted ID fills the cache first, so callers can get a value without
        // waiting for the lookup.
        if (advertisingId!!.isEmpty()) {
            advertisingId = keyValueStore.getAdvertisingId()
        }
        // fromCallable is cold: each subscription to this source, and so to refreshed, runs
        // AdvertisingIdClient again on an io thread.
        val advertisingIdSource = Single.fromCallable(Callable {
            AdvertisingIdClient.getAdvertisingIdInfo(appContext).id
        })
        val refreshed = advertisingIdSource
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { id ->
                // 将广告ID存储到本地
                if (advertisingId!!.isEmpty()) {
                    advertisingId = id
                }
                // The fetched ID is always persisted. The in-memory value changes only when it was
                // empty, and the Single emits that in-memory value.
                keyValueStore.setAdvertisingId(id)
                advertisingId!!
            }
        // This fire-and-forget subscription refreshes storage every time the method runs,
        // including from the constructor.
        refreshed.subscribe()
        // With a cached value the caller gets it immediately. Otherwise the returned refreshed
        // Single performs another lookup when subscribed.
        if (advertisingId!!.isNotEmpty()) {
            return Single.just(advertisingId)
        }

        return refreshed
    }

    override fun getOsArch(): String? {
        if (TextUtils.isEmpty(osArch)) {
            osArch = readOsArch()
        }
        return osArch
    }

    /**
     * 获取首选ABI
     * @return 首选ABI，没有时返回空字符串
     */
    override fun getPrimaryAbi(): String? {
        return try {
            val abis = Build.SUPPORTED_ABIS
            // The first entry of SUPPORTED_ABIS is the device's preferred ABI.
            if (abis.isEmpty()) "" else abis[0]
        } catch (e: Throwable) {
            ""
        }
    }

    override fun getPackageName(): String? {
        if (TextUtils.isEmpty(packageName)) {
            packageName = readPackageName()
        }
        return packageName
    }

    override fun setAndroidId(id: String?) {
        androidId = id
    }

    override fun getContextBinding(): ContextBinding {
        return ContextBinding.create(appContext)
    }

    override fun getStoredSettings(): StoredSettings {
        return StoredSettings.create(getSecureStore().getKeyValueStore())
    }

    override fun getPlatform(): String {
        return "Android"
    }

    override fun hash(value: String): String? {
        var hex: String
        try {
            val digest = MessageDigest.getInstance("").digest(value.toByteArray(Charset.defaultCharset()))
            // A signum of 1 makes BigInteger treat the digest as unsigned, and toString(16) drops
            // leading zero digits.
            hex = BigInteger(1, digest).toString(16)
        } catch (e: NoSuchAlgorithmException) {
            return null
        }
        // 左侧补零至32位
        while (hex.length < 32) {
            // For example, a digest whose first byte is 0x0a gives 31 hex digits, so one zero is
            // prepended. Results of 32 or more digits are left unchanged.
            hex = "0$hex"
        }
        return hex
    }

    /**
     * Process-wide state shared by every instance. Cached values here outlive any single manager.
     */
    companion object {
        private lateinit var appContext: Context
        private var dexguardSecure: IDexguardSecure? = null
        private var deviceType = 0
        private var densityName: String? = ""
        private var sdkVersion: String? = ""
        private var deviceDescriptor: String? = ""
        private var advertisingId: String? = ""
        private var customMetadataText: String? = ""
        /**
         * Four key characters used by decode; they are assigned by initKeys before decode can run.
         */
        private var key0 = '\u0000'
        private var key1 = '\u0000'
        private var key2 = '\u0000'
        private var key3 = '\u0000'
        private var instance: DeviceInfoProvider? = null
        private var osArch: String? = ""
        private var product: String? = ""
        private var extraInfo = ""
        private var macAddress: String? = ""
        private var androidId: String? = ""
        private var packageName: String? = ""
        private var model: String? = ""
        private var deviceState: String? = ""
        private val LOCK = Any()

        /**
         * Runs when the companion is first initialised, before getInstance or decode can be
         * called.
         */
        init {
            initKeys()
        }

        @JvmStatic
        fun getInstance(context: Context): DeviceInfoProvider {
            // Double-checked under LOCK so concurrent first calls construct a single manager.
            // Later calls ignore the context passed in.
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) {
                        instance = DeviceInfoManager(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * 读取android_id和SDK版本
         */
        private fun loadIdentifiers() {
            try {
                // Both assignments share one try block, so a failing android_id read also leaves
                // sdkVersion empty.
                androidId = Settings.Secure.getString(appContext.contentResolver, "android_id")
                sdkVersion = Build.VERSION.SDK_INT.toString()
            } catch (e: Exception) {
            }
        }

        private fun getMemoryInfo(): ActivityManager.MemoryInfo? {
            // Returns null if the activity service is unavailable or the call throws; the memory
            // getters then return an empty result.
            return try {
                val memoryInfo = ActivityManager.MemoryInfo()
                val manager = appContext
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                manager.getMemoryInfo(memoryInfo)
                memoryInfo
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * 根据屏幕密度返回名称，未知密度返回"Unknown"
         */
        private fun getDensityName(): String {
            // Each listed density returns the string in its branch. Any other dpi value, e.g. 420,
            // returns "Unknown".
            return when (appContext.resources.displayMetrics.densityDpi) {
                DisplayMetrics.DENSITY_LOW -> ""
                DisplayMetrics.DENSITY_MEDIUM -> ""
                DisplayMetrics.DENSITY_TV -> ""
                DisplayMetrics.DENSITY_HIGH -> ""
                DisplayMetrics.DENSITY_XHIGH -> ""
                DisplayMetrics.DENSITY_XXHIGH -> ""
                DisplayMetrics.DENSITY_XXXHIGH -> ""
                else -> "Unknown"
            }
        }

        private fun readOsArch(): String? {
            return try {
                System.getProperty("os.arch")
            } catch (e: Exception) {
                ""
            }
        }

        private fun readPackageName(): String? {
            return try {
                appContext.packageName
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * 解码字符数组，每次处理两个字符，共16轮
         */
        private fun decode(length: Int, encoded: CharArray): String {
            val result: String
            // DecodeState.index is shared state, so the whole pass runs under DecodeState.lock.
            synchronized(DecodeState.lock) {
                val decoded = CharArray(encoded.size)
                DecodeState.index = 0
                val block = CharArray(2)
                // Two chars are read per step, so encoded must have an even length or the read at
                // index + 1 goes out of bounds.
                while (DecodeState.index < encoded.size) {
                    block[0] = encoded[DecodeState.index]
                    block[1] = encoded[DecodeState.index + 1]
                    var sum = 58224
                    // In each of the 16 rounds, the second char is first updated from the first
                    // char, key0 and key1. Then the first char is updated from the new second
                    // char, key2 and key3, and sum is lowered by a fixed step.
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                            ((block[0].code shl 4) + key0.code) xor
                            ((block[0].code ushr 5) + key1.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                            ((block[1].code shl 4) + key2.code) xor
                            ((block[1].code ushr 5) + key3.code))).toChar()
                        sum -= 40503
                    }
                    decoded[DecodeState.index] = block[0]
                    decoded[DecodeState.index + 1] = block[1]
                    DecodeState.index += 2
                }
                // Only the first length decoded chars are returned.
                result = String(decoded, 0, length)
            }
            return result
        }

        /**
         * Called from the companion's init block, and decode depends on the values it sets.
         */
        @JvmStatic
        internal fun initKeys() {
            key3 = '\u7e8f'
            key0 = '\uc851'
            key1 = '\u6d3e'
            key2 = '\u6bac'
        }
    }
}
