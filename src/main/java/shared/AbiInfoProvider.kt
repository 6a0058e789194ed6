package shared

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** The device's ABIs and the app version, for picking and naming the ML .so artifacts. */
class AbiInfoProvider private constructor(private val context: Context) {

    /** Every ABI the device runs, preferred first. */
    val allSupportedABIs: Array<String>
        get() = Build.SUPPORTED_ABIS ?: emptyArray()

    val appVersionName: String
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    /** Reports that no .so is offered for this device's architecture. */
    fun unsupportedArchitecture() {
        MlEdgeUtils.logArchitecture(MlEdgeUtils.getAbi(context), allSupportedABIs.joinToString(","))
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): AbiInfoProvider = AbiInfoProvider(context.applicationContext ?: context)
    }
}
