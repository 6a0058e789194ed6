/*
 * Turns a VmaxAdInfo into a flat analytics map and logs ad metadata, both through the shared
 * logger under the VMaxAdManager tag. createAdParams copies ad fields, picks one icon URL, sets
 * the overlay and CTA fields, then merges caller-supplied ad-break values. Both public builders
 * catch exceptions, so ad callbacks keep running when a field read or cast fails.
 */
package o

import android.util.Log
import com.dorvero.ng.model.VmaxAdInfo

object VmaxAdHelper {
    @JvmStatic
    fun createAdParams(
        adBreakParams: Map<String, Any?>,
        vmaxAdInfo: com.dorvero.ng.model.VmaxAdInfo?
    ): HashMap<String, Any?> {
        // With a null vmaxAdInfo the map stays empty, and adBreakParams are not added either.
        val params = HashMap<String, Any?>()
        try {
            if (vmaxAdInfo != null) {
                params["adId"] = vmaxAdInfo.adId
                params["adDuration"] = vmaxAdInfo.adDuration
                // The remaining time starts equal to the full duration.
                params["adRemainingTime"] = vmaxAdInfo.adDuration
                params["ctaText"] = vmaxAdInfo.ctaText
                params["adSkipTimeOffset"] = vmaxAdInfo.skipOffset
                params["adTitle"] = vmaxAdInfo.adTitle
                params["height"] = vmaxAdInfo.height
                params["width"] = vmaxAdInfo.width
                params["firstAdSystem"] = vmaxAdInfo.adSystem
                params["firstAdId"] = vmaxAdInfo.adId
                params["adDescription"] = vmaxAdInfo.adDescription
                // A companion image URL takes precedence; adIconUrls is used only when there are
                // no companion URLs, and if both are absent adIconUrl is not set.
                if (vmaxAdInfo.companionResourceUrls?.isNullOrEmpty() == false) {
                        params["adIconUrl"] = vmaxAdInfo.companionResourceUrls?.first()
                    } else {
                        if (vmaxAdInfo.adIconUrls?.isNullOrEmpty() == false) {
                            params["adIconUrl"] = vmaxAdInfo.adIconUrls?.first()
                        }
                    }
                if (vmaxAdInfo.isCTAAvailable) {
                    params["adClickUrl"] = vmaxAdInfo.adClickUrl
                    // Holds null when there is no click URL, since contains is reached through a
                    // safe call.
                    params["nativeOverlayVisible"] = vmaxAdInfo.adClickUrl?.contains("hideDAIOverlay", false)
                } else {
                    params["nativeOverlayVisible"] = false
                }
                if (vmaxAdInfo.keyValueMap != null) {
                    vmaxAdInfo.keyValueMap?.let { keyValueMap ->
                        val actionData = keyValueMap["actionData"]
                        if (actionData != null) {
                            params["customCTAData"] =
                                actionData as HashMap<String, Any?>
                        }
                    }
                }
                // Merged last, so an ad-break value replaces any ad field stored under the same
                // key.
                params.putAll(adBreakParams)
            }
        } catch (e: Exception) {
            // On failure the partly filled map is still returned.
            logMessage(Log.ERROR, "dai_sdk", "exception in creating analytics map ${e.message}")
        }
        return params
    }

    @JvmStatic
    fun logMessage(level: Int, methodName: String, message: String?) {
        // The method name prefixes the message so entries from different callers can be told
        // apart.
        LoggerProvider.getInstance().getLogger().log(level, "VMaxAdManager", "$methodName $message")
    }

    @JvmStatic
    fun logAdInfo(vmaxAdInfo: com.dorvero.ng.model.VmaxAdInfo?) {
        try {
            logMessage(
                Log.INFO,
                "printAdMeta",
                "adId :: ${vmaxAdInfo?.adId} " +
                    "campaignId :: ${vmaxAdInfo?.campaignId} " +
                    "adName :: ${vmaxAdInfo?.adName} " +
                    "campaignName :: ${vmaxAdInfo?.campaignName} " +
                    "orderId :: ${vmaxAdInfo?.orderId} " +
                    "orderName :: ${vmaxAdInfo?.orderName}" +
                    "marketerId :: ${vmaxAdInfo?.marketerId} " +
                    "marketerName :: ${vmaxAdInfo?.marketerName} " +
                    "adTitle :: ${vmaxAdInfo?.adTitle}" +
                    "adSystem :: ${vmaxAdInfo?.adSystem} " +
                    "adDescription :: ${vmaxAdInfo?.adDescription} " +
                    "adDuration :: ${vmaxAdInfo?.adDuration}" +
                    "agency :: ${vmaxAdInfo?.agency} " +
                    "brand :: ${vmaxAdInfo?.brand} "+
                    "Skipoffset :: ${vmaxAdInfo?.skipOffset} " +
                    "isCTAAvailable :: ${vmaxAdInfo?.isCTAAvailable}" +
                    "adClickUrl :: ${vmaxAdInfo?.adClickUrl} " +
                    "companionAdIconUrls :: ${vmaxAdInfo?.companionResourceUrls}"
            )
        } catch (e: Exception) {
           e.printStackTrace()
        }
    }
}
