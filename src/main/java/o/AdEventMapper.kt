/*
 * Turns Google IMA ad events into named VideoEvent objects that carry a flat map of ad details for
 * analytics. mapAdEvent picks the event name from the IMA event type, and for ad starts it may
 * hide the ad view group. It then fills the event's params through buildAnalyticsMap. That map
 * merges the Ad's own fields with key=value pairs read from the ad's trafficking parameters, where
 * an actionData value is JSON turned into nested Kotlin maps and lists. Exceptions are logged and
 * swallowed at each level, so callers get a null event or a partly filled map rather than a throw.
 */
package o

import android.util.Log
import android.view.View
import androidx.media3.common.AdViewProvider
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.impl.data.zzc
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

object AdEventMapper {

    /**
     * Maps a Google IMA [AdEvent] to a [VideoEvent].
     *
     * @param event         The IMA ad event.
     * @param adViewProvider Provides the ad view group, which is hidden when an ad starts.
     * @param isInExoPlayer  When true, the ad view group is hidden on ad start only if the ad
     *                       asks for the native overlay.
     */
    fun mapAdEvent(
        event: AdEvent?,
        adViewProvider: AdViewProvider,
        isInExoPlayer: Boolean,
    ): VideoEvent? {
        log(Log.VERBOSE, "onAdEvent", "event $event")
        // Stays null for a null event and for every type the when does not list, so callers must
        // handle a null result.
        var videoEvent: VideoEvent? = null
        if (event != null) {
            try {
                when (event.type) {
                    // Both this and AD_BREAK_STARTED report adBreakStarted, and both
                    // CONTENT_RESUME_REQUESTED and AD_BREAK_ENDED report adBreakEnded, so one
                    // break can yield the same name twice.
                    AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                        event.ad?.isUiDisabled
                        videoEvent = VideoEvent("adBreakStarted")
                    }
                    AdEvent.AdEventType.AD_BREAK_STARTED -> videoEvent = VideoEvent("adBreakStarted")
                    AdEvent.AdEventType.AD_BREAK_ENDED   -> videoEvent = VideoEvent("adBreakEnded")
                    AdEvent.AdEventType.STARTED -> {
                        videoEvent = VideoEvent("adStarted")
                        val ad = buildAnalyticsMap(event.ad)
                        // Outside ExoPlayer the group is always hidden on start; inside it, the
                        // group is hidden only when the ad's click-through URL contains
                        // hideDAIOverlay, which sets nativeOverlayVisible.
                        if (!isInExoPlayer ||
                            (ad.containsKey("nativeOverlayVisible") &&
                                    ad["nativeOverlayVisible"] as Boolean)
                        ) {
                            adViewProvider.adViewGroup?.visibility = View.GONE
                        }
                    }
                    AdEvent.AdEventType.COMPLETED -> videoEvent = VideoEvent("adEnded")
                    AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> videoEvent = VideoEvent("adBreakEnded")
                    AdEvent.AdEventType.TAPPED  -> videoEvent = VideoEvent("adTapped")
                    AdEvent.AdEventType.SKIPPED -> videoEvent = VideoEvent("adSkipped")
                    AdEvent.AdEventType.CLICKED -> videoEvent = VideoEvent("adClicked")
                    else -> {}
                }
                // The map is rebuilt here for every mapped event, so params replace whatever the
                // STARTED branch built for its own check.
                videoEvent?.params = buildAnalyticsMap(event.ad)
            } catch (e: Exception) {
                log(Log.ERROR, "onAdEvent", "exception in firing ads ")
            }
        }
        return videoEvent
    }

    /**
     * Relies on the adBreakPosition value that buildAnalyticsMap derives from the pod index; an
     * event without params for a null ad never matches.
     */
    fun isPrerollStart(videoEvent: VideoEvent) =
        videoEvent.name == "adStarted" && videoEvent.params["adBreakPosition"] == "preroll"

    fun isPrerollEnd(videoEvent: VideoEvent) =
        videoEvent.name == "adEnded" && videoEvent.params["adBreakPosition"] == "preroll"

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    private fun buildAnalyticsMap(ad: Ad?): HashMap<String, Any?> {
        // Returned empty when ad is null; if a step throws, the keys written before it are kept.
        val adEventMap = HashMap<String, Any?>()
        try {
            if (ad != null) {
                val parsed = parseTraffickingData(ad.traffickingParameters)
                adEventMap["adId"]                 = ad.adId
                adEventMap["adDuration"]           = ad.duration
                adEventMap["adBreakDuration"]      = ad.duration
                adEventMap["adRemainingTime"]      = ad.duration
                adEventMap["adBreakRemainingTime"] = ad.duration
                adEventMap["adIsSkippable"]        = ad.isSkippable
                adEventMap["adPodTimeOffset"]      = ad.adPodInfo.timeOffset
                adEventMap["adSkipTimeOffset"]     = ad.skipTimeOffset
                adEventMap["adBreakLinear"]        = ad.isLinear
                adEventMap["adType"]               = ad.contentType
                adEventMap["adTitle"]              = ad.title
                adEventMap["height"]               = ad.height
                adEventMap["width"]                = ad.width
                adEventMap["streamUrl"]            = ad.surveyUrl
                // Pod index 0 gives preroll and -1 gives postroll; any other index, such as 2,
                // gives midroll.
                adEventMap["adBreakPosition"] = when {
                    ad.adPodInfo.podIndex == 0  -> "preroll"
                    ad.adPodInfo.podIndex == -1 -> "postroll"
                    else -> "midroll"
                }

                val adSystem: String; val adId: String; val creativeId: String
                // With wrapper IDs present, the entry at the last index of each wrapper list is
                // used; for three wrappers that is index 2 in all three lists, otherwise the ad's
                // own values are used.
                if (ad.adWrapperIds.isNotEmpty()) {
                    adSystem   = ad.adWrapperSystems[ad.adWrapperIds.size - 1]
                    adId       = ad.adWrapperIds[ad.adWrapperIds.size - 1]
                    creativeId = ad.adWrapperCreativeIds[ad.adWrapperIds.size - 1]
                } else {
                    adSystem   = ad.adSystem
                    adId       = ad.adId
                    creativeId = ad.creativeId
                }
                adEventMap["firstAdSystem"]   = adSystem
                adEventMap["firstAdId"]       = adId
                adEventMap["firstCreativeId"] = creativeId
                adEventMap["creativeId"]      = ad.creativeId
                adEventMap["adTitle"]         = ad.title
                adEventMap["adDescription"]   = ad.description

                // A companion ad's resource value wins over an iconUrl from the trafficking data;
                // with neither, adIconUrl is left unset.
                when {
                    ad.companionAds.isNotEmpty() -> {
                        log(Log.INFO, "adCompanionAds", ad.companionAds::class.java.toString())
                        adEventMap["adIconUrl"] = ad.companionAds.first().resourceValue
                        log(Log.INFO, "adCompanionAds", ad.companionAds.first().resourceValue)
                    }
                    parsed["iconUrl"] is String -> {
                        adEventMap["adIconUrl"] = parsed["iconUrl"] as String
                    }
                    else -> {}
                }

                log(Log.INFO, "adClass", ad::class.java.toString())
                // The click-through URL is read only from this concrete Ad type; any other Ad gets
                // nativeOverlayVisible false and no adClickUrl.
                if (ad is zzc) {
                    log(Log.INFO, "adClickThroughUrl", ad.clickThruUrl)
                    adEventMap["adClickUrl"] = ad.clickThruUrl
                    adEventMap["nativeOverlayVisible"] = ad.clickThruUrl.contains("hideDAIOverlay")
                } else {
                    adEventMap["nativeOverlayVisible"] = false
                }

                // Present only when actionData parsed as JSON, since a failed parse leaves the
                // decoded string under that key instead.
                if (parsed["actionData"] != null) {
                    adEventMap["customCTAData"] = parsed["actionData"] as HashMap<String, Any?>
                }
            }
        } catch (e: Exception) {
            log(Log.ERROR, "dai_sdk", "exception in creating analytics map ${e.message}")
        }
        return adEventMap
    }

    private fun parseTraffickingData(data: String?): HashMap<String, Any?> {
        val parsedData = HashMap<String, Any?>()
        try {
            if (data != null) {
                // For input k=a%20b,flag the result is {k: "a b"}. flag is dropped because it
                // yields one part, and a value holding another = splits into three parts and is
                // dropped as well. A repeated key keeps its last value.
                val traffickingDataList = data.split(",")
                if (traffickingDataList.isNotEmpty()) {
                    traffickingDataList.forEach { item ->
                        val param = item.split("=")
                        if (param.size == 2) {
                            val value = URLDecoder.decode(param[1], "UTF-8")
                            var jsonValue: Any? = value
                            if (param[0] == "actionData") {
                                // On a JSON error the plain decoded string is kept for actionData.
                                try { jsonValue = JSONObject(value).toMap() }
                                catch (e: Exception) {
                                    log(Log.ERROR, "dai_sdk", "exception in parsing trafficking data action data JSON String ${e.message}")
                                }
                            }
                            parsedData[param[0]] = jsonValue
                        }
                    }
                }
            }
        } catch (e: Exception) {
            log(Log.ERROR, "dai_sdk", "exception in parsing trafficking data ${e.message}")
        }
        return parsedData
    }

    /**
     * Converts recursively: nested objects become maps, JSONObject.NULL becomes null, and other
     * values are kept as they are.
     */
    private fun JSONObject.toMap(): Map<String, Any?> {
        val output = mutableMapOf<String, Any?>()
        keys().forEach { key ->
            output[key] = when (val v = get(key)) {
                is JSONArray -> {
                    // Array elements are keyed by their index string and wrapped in a new
                    // JSONObject, so that toMap converts any nested objects or arrays among them;
                    // only the values are kept, as a list.
                    val arrMap = mutableMapOf<String, Any?>()
                    for (i in 0 until v.length()) { arrMap[i.toString()] = v[i] }
                    JSONObject(arrMap).toMap().values.toList()
                }
                is JSONObject -> v.toMap()
                JSONObject.NULL -> null
                else -> v
            }
        }
        return output
    }

    /**
     * Every message goes out under the tag GoogleDAIV3Manager, with the label put in front of the
     * text.
     */
    private fun log(level: Int, label: String, msg: String) =
        DaiLog.instance.logger.log(level, "GoogleDAIV3Manager", "$label $msg")
}
