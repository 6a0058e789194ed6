/*
 * Declares how callers reach the device's details, stored values, network and power state, and the
 * app cipher. It holds no state or behavior of its own, so every result comes from the
 * implementing class.
 */
package common

import android.content.Context
import io.reactivex.Single

/**
 * Device details and the app cipher, as DeviceInfoManager provides them.
 */
interface DeviceInfoProvider {
    /**
     * Nullable result: callers must handle a key with no value.
     */
    fun getStoredValue(key: String): String?
    fun getSecureStorage(): SecureStorage?
    fun getSecureStore(): SecureStore
    fun getContextBinding(): ContextBinding
    fun getStoredSettings(): StoredSettings
    fun getAppContext(): Context
    fun getPopups(): PopupInfo
    fun getCustomMetadataNumber(): Int
    fun getCustomMetadataText(): String?
    fun getAdvertisingId(): String?
    fun getDeviceId(): String?
    fun getDeviceIdOrDefault(): String?
    fun getMacAddress(): String?
    fun getProduct(): String?
    fun getManufacturer(): String?
    fun getSdkVersion(): String?
    fun getScreenDensity(): String?
    fun getModel(): String?
    fun getOsVersionName(): String
    fun getDeviceState(): String?
    fun getExtraInfo(): String
    fun getDeviceType(): Int
    /**
     * encrypt, decrypt and their Aes variants all return nullable text, so each caller must check
     * for null before using the result.
     */
    fun encrypt(value: String): String?
    fun decrypt(value: String): String?
    fun decryptWithAes(value: String): String?
    fun encryptWithAes(value: String): String?
    fun getDeviceDescriptor(): String?
    fun getScreenWidth(): Int
    fun getUserAgent(): String?
    fun getNetworkRestriction(): Int
    fun getOperatorName(): String?
    fun isPowerSaveMode(): Boolean
    fun getWifiSignal(): IntArray
    fun getBandwidth(): IntArray
    fun isDeviceFlagged(): Boolean
    fun getAvailableMemory(): String
    fun getTotalMemory(): String
    fun isNetworkConnected(): Boolean
    fun getSupportedAbis(): Array<String>
    /**
     * Unlike getAdvertisingId, this returns an Rx Single, so the caller gets the id through a
     * subscription rather than as a direct return value.
     */
    fun fetchAdvertisingId(): Single<String>
    fun getOsArch(): String?
    fun getPrimaryAbi(): String?
    fun getPackageName(): String?
    fun setAndroidId(id: String?)
    fun getPlatform(): String
    fun hash(value: String): String?
}
