/*
 * Resolves a VAST response into a VastAdMeta, following wrapper redirects until an inline ad
 * arrives. parseXML hands the XML to VastParserTask, which calls back onComplete or onFailure on
 * this object. A wrapper ad is merged into rootVastAdMeta, and its adTagUri is fetched with an
 * HTTP GET whose body goes back through parseXML; this repeats until an inline ad arrives or the
 * hop limit is reached. The inline ad is merged into the same meta and appended to adModelList,
 * then the listener's onComplete runs. Failures are posted to the main thread, hit the error
 * beacon URLs gathered so far and pass a VmaxVastError code to the listener; the store helpers
 * each extract one field and log and swallow their own exceptions.
 */
package com.dorvero.ng.vasthelper

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.dorvero.ng.enums.VmaxHttpMethod
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.network.VmaxHttpClientController
import com.dorvero.ng.network.VmaxHttpClientModel
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.error.VmaxVastError
import com.dorvero.ng.vasthelper.error.VmaxVastException
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastHelperListener
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastParserListener
import com.dorvero.ng.vasthelper.model.Companion
import com.dorvero.ng.vasthelper.model.Creative
import com.dorvero.ng.vasthelper.model.MediaFiles
import com.dorvero.ng.vasthelper.model.OmTrackerParams
import com.dorvero.ng.vasthelper.model.TrackingEvent
import com.dorvero.ng.vasthelper.model.VastAd
import com.dorvero.ng.vasthelper.model.VastAdMeta
import com.dorvero.ng.vasthelper.model.VastDocument
import com.dorvero.ng.vasthelper.model.VideoClicks
import com.dorvero.ng.vasthelper.parser.VastParserTask
import java.text.SimpleDateFormat

/**
 * Holds the state of one resolve: the listener, the hop counter and the root meta persist across
 * callbacks and are never reset, so an instance serves a single ad request.
 * setIVmaxAdParserListener must run before parseXML because several callback paths dereference the
 * listener with !!.
 */
class VmaxVastParserController : IVmaxVastParserListener {
    /**
     * Receives either the final onComplete or a VmaxVastError; stays null until
     * setIVmaxAdParserListener is called.
     */
    private var iVmaxVastHelperListener: IVmaxVastHelperListener? = null
    /**
     * Counts documents seen in a wrapper chain. It starts at 1 and is incremented before each
     * redirect, so wrappers one to four are followed, and the fifth pushes it to 6 and ends the
     * chain with error 302.
     */
    private var currentIteration = 1
    /**
     * Public result list; the inline branch of onComplete appends one meta for each completed
     * resolve.
     */
    val adModelList: MutableList<VastAdMeta> = ArrayList<VastAdMeta>()
    /**
     * Created on the first wrapper and reused for every later hop, so impressions, trackers and
     * error URLs accumulate across the chain. It stays null when the first response is already
     * inline, and fireErrorBeacon then has no URLs to hit.
     */
    private var rootVastAdMeta: VastAdMeta? = null

    /**
     * Hits every error URL collected in the root meta and replaces the {errorcode} macro with the
     * numeric code; a URL ending in code={errorcode} becomes code=303 for 303. Returns without any
     * request when the root meta or its list is null or empty.
     */
    private fun fireErrorBeacon(errorCode: Int) {
        if (rootVastAdMeta?.mErrorUrls == null || rootVastAdMeta!!.mErrorUrls!!.size <= 0) {
            return
        }
        for (errorUrl in rootVastAdMeta!!.mErrorUrls!!) {
            var url = errorUrl
            if (url.contains("{errorcode}")) {
                url = url.replace("{errorcode}", errorCode.toString() + "" + "")
            }
            VmaxLogger.showDebugLog("Url $url")
            NetworkUtil.hitUrl(url)
        }
    }

    /**
     * Follows a wrapper's adTagUri. A null or empty URI fails at once with 300; otherwise a GET is
     * issued and its body goes back through parseXML, which re-enters onComplete. The redirect
     * loop is therefore a chain of callbacks rather than a loop statement.
     */
    private fun handleVastRedirect(redirectUrl: String?) {
        VmaxLogger.showDebugLog("Vast Redirect URL :: $redirectUrl")
        if (redirectUrl.isNullOrEmpty()) {
            // The failure is posted to the main looper so the listener sees errors on the main
            // thread, whatever thread onComplete ran on.
            Handler(Looper.getMainLooper()).post(Runnable {
                val vastError = VmaxVastError(300, "Issue with Vast redirect URL")
                fireErrorBeacon(300)
                iVmaxVastHelperListener!!.onFailure(vastError)
            })
            return
        }
        VmaxHttpClientController(
            VmaxHttpClientModel(redirectUrl, null, VmaxHttpMethod.GET),
            object : VmaxHttpClientStatusListener {
                override fun onSuccess(responseString: String?, responseHeaders: HashMap<String, String>?) {
                    // The next document is parsed on the HTTP client's callback thread, and its
                    // outcome arrives through onComplete or onFailure.
                    parseXML(responseString)
                }

                // Any transport failure during a wrapper hop is reported as 303; the details in
                // vmaxError are not passed on.
                override fun onFailure(vmaxError: VmaxError?) {
                    Handler(Looper.getMainLooper()).post(Runnable {
                        val vastError = VmaxVastError(303, "No VAST response after one or more Wrappers")
                        fireErrorBeacon(303)
                        iVmaxVastHelperListener!!.onFailure(vastError)
                    })
                }
            }).request()
    }

    /**
     * Reads the inline Description; wrapper ads have no inline part and give null.
     */
    @Throws(VmaxVastException::class)
    private fun storeAdDescription(ad: VastAd?): String? {
        var description: String? = null
        try {
            if (ad == null || ad.inline == null) {
                description = null
            } else {
                description = ad.inline!!.description
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad id")
        }
        return description
    }

    /**
     * Returns the Duration of the first linear creative that has one, in whole seconds, or -1.
     * "00:01:30" gives 90: both parses use the same default time zone, so subtracting the parse of
     * "00:00:00" cancels the zone offset before milliseconds are divided by 1000. Parsing reads
     * from the start of the string, so a trailing fraction such as ".500" is not counted; an
     * unparseable value is logged and -1 is returned.
     */
    @Throws(VmaxVastException::class)
    private fun storeAdDuration(ad: VastAd?): Long {
        var duration: Long = -1
        try {
            if (ad != null && ad.inline != null && ad.inline!!.creatives != null) {
                val creativeList = ad.inline!!.creatives!!
                for (creative in creativeList) {
                    if (creative != null && creative.linear != null && !TextUtils.isEmpty(creative.linear!!.duration)) {
                        val skipOffset = creative.linear!!.duration
                        val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
                        duration = (simpleDateFormat.parse(skipOffset).time - simpleDateFormat.parse("00:00:00").time) / 1000
                        return duration
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad media duration")
        }
        return duration
    }

    /**
     * Returns the Ad element's id for wrapper and inline ads alike; null only for a null ad.
     */
    @Throws(VmaxVastException::class)
    private fun storeAdId(ad: VastAd?): String? {
        var id: String? = null
        if (ad != null) {
            try {
                return ad.id
            } catch (e: java.lang.Exception) {
                VmaxLogger.showErrorLog("Error while fetching Vast ad id")
            }
        }
        return id
    }

    /**
     * Inline AdSystem only; null for wrapper ads or a null ad.
     */
    @Throws(VmaxVastException::class)
    private fun storeAdSystem(ad: VastAd?): String? {
        var adSystem: String? = null
        try {
            if (ad == null || ad.inline == null) {
                adSystem = null
            } else {
                adSystem = ad.inline!!.adSystem
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad id")
        }
        return adSystem
    }

    /**
     * Inline AdTitle only; null for wrapper ads or a null ad.
     */
    @Throws(VmaxVastException::class)
    private fun storeAdTitle(ad: VastAd?): String? {
        var title: String? = null
        try {
            if (ad == null || ad.inline == null) {
                title = null
            } else {
                title = ad.inline!!.adTitle
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad id")
        }
        return title
    }

    /**
     * Takes the ClickThrough of the first linear creative with a non-empty one. It reads the
     * wrapper's creatives when a wrapper is present and the inline creatives otherwise. A null ad
     * throws at ad!!, which is logged, and null is returned.
     */
    @Throws(VmaxVastException::class)
    private fun storeClickThroughUrl(ad: VastAd?): String? {
        var url: String? = null
        try {
            if (ad!!.wrapper == null) {
                if (ad != null && ad.inline != null && ad.inline!!.creatives != null) {
                    for (creative in ad.inline!!.creatives!!) {
                        if (creative != null && creative.linear != null && creative.linear!!.videoClick != null && !TextUtils.isEmpty(
                                creative.linear!!.videoClick!!.clickUrl
                            )
                        ) {
                            url = creative.linear!!.videoClick!!.clickUrl
                            break
                        }
                    }
                }
            } else if (ad.wrapper!!.creatieves != null) {
                for (creative in ad.wrapper!!.creatieves!!) {
                    if (creative != null && creative.linear != null && creative.linear!!.videoClick != null && !TextUtils.isEmpty(
                            creative.linear!!.videoClick!!.clickUrl
                        )
                    ) {
                        url = creative.linear!!.videoClick!!.clickUrl
                        break
                    }
                }
            }
            // Only line feeds are removed, so a URL split by a newline in the XML becomes one
            // line; other whitespace is kept.
            if (!TextUtils.isEmpty(url)) {
                url = url!!.replace("\n", "")
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad clickthrough url")
        }
        return url
    }

    /**
     * Collects every ClickTracking URL from the first linear creative that has VideoClicks, with
     * wrapper creatives taking precedence when a wrapper exists. The result is never null: missing
     * parts give an empty list, and an exception partway through keeps the URLs already added.
     */
    @Throws(VmaxVastException::class)
    private fun storeClickTrackingUrls(ad: VastAd?): List<String> {
        val trackerUrls: MutableList<String> = ArrayList()
        try {
            var videoClick: VideoClicks? = null
            if (ad!!.wrapper == null) {
                if (ad != null && ad.inline != null && ad.inline!!.creatives != null) {
                    for (creative in ad.inline!!.creatives!!) {
                        if (creative != null && creative.linear != null && creative.linear!!.videoClick != null) {
                            videoClick = creative.linear!!.videoClick
                            break
                        }
                    }
                } else {
                    // An inline ad without creatives returns the empty list early.
                    return trackerUrls
                }
            } else if (ad.wrapper!!.creatieves != null) {
                for (creative in ad.wrapper!!.creatieves!!) {
                    if (creative != null && creative.linear != null && creative.linear!!.videoClick != null) {
                        videoClick = creative.linear!!.videoClick
                        break
                    }
                }
            }
            if (videoClick != null) {
                val trackingUlrsList = videoClick.clickTrackingUrls!!
                for (track in trackingUlrsList) {
                    trackerUrls.add(track.trackingUrl!!)
                }
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad click tracking url")
        }
        return trackerUrls
    }

    /**
     * Returns the first non-empty CompanionAds list. It searches wrapper creatives when the
     * wrapper has any and inline creatives otherwise, and gives null when neither has one. The
     * list object itself is returned, so the caller's addAll copies its elements into the root
     * meta.
     */
    @Throws(VmaxVastException::class)
    private fun storeCompanionAds(ad: VastAd?): List<Companion>? {
        return try {
            if (ad!!.wrapper == null || ad.wrapper!!.creatieves == null || ad.wrapper!!.creatieves!!.isEmpty()) {
                if (ad == null || ad.inline == null || ad.inline!!.creatives == null || ad.inline!!.creatives!!.isEmpty()) {
                    return null
                }
                for (creative in ad.inline!!.creatives!!) {
                    if (creative.companionAds != null && !creative.companionAds!!.isEmpty()) {
                        return creative.companionAds as MutableList<Companion>
                    }
                }
                return null
            }
            for (creative in ad.wrapper!!.creatieves!!) {
                if (creative.companionAds != null && !creative.companionAds!!.isEmpty()) {
                    return creative.companionAds as MutableList<Companion>
                }
            }
            null
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast companion ads")
            null
        }
    }

    /**
     * Returns a single error URL: the wrapper's when a wrapper exists, otherwise the inline one,
     * falling back to the Ad-level errorUrl when that is empty. Each hop therefore adds at most
     * one entry to mErrorUrls.
     */
    @Throws(VmaxVastException::class)
    private fun storeErrorUrls(ad: VastAd?): String? {
        var errorUrl: String? = null
        try {
            if (ad!!.wrapper != null) {
                errorUrl = ad.wrapper!!.errorUrl
            } else if (ad != null && ad.inline != null) {
                errorUrl = ad.inline!!.errorUrl
            }
            if (TextUtils.isEmpty(errorUrl) && !TextUtils.isEmpty(ad!!.errorUrl)) {
                errorUrl = ad.errorUrl
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad error url")
        }
        return errorUrl
    }

    /**
     * Returns the wrapper's Impression list when it is non-empty, otherwise the inline list,
     * otherwise null. The caller appends the result, so impressions from every hop pile up in the
     * root meta.
     */
    @Throws(VmaxVastException::class)
    private fun storeImpressionUrls(ad: VastAd?): List<String>? {
        return try {
            if (ad!!.wrapper == null || ad.wrapper!!.impressionUrl == null || ad.wrapper!!.impressionUrl!!
                    .isEmpty()
            ) {
                if (ad == null || ad.inline == null || ad.inline!!.impressionUrl == null || ad.inline!!
                        .impressionUrl!!.isEmpty()
                ) {
                    return null
                }
                ad.inline!!.impressionUrl as MutableList<String>
            } else {
                ad.wrapper!!.impressionUrl as MutableList<String>
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad impressions")
            null
        }
    }

    /**
     * Reads inline media only. The loop has no break, so when several linear creatives carry media
     * files, the last one's list is returned. A wrapper gives null, and storeVastParams overwrites
     * mediaFiles with it, leaving the final inline hop to set the value.
     */
    @Throws(VmaxVastException::class)
    private fun storeMediaFiles(ad: VastAd?): List<MediaFiles>? {
        var mediaFiles: MutableList<MediaFiles>? = null
        try {
            if (ad == null || ad.inline == null || ad.inline!!.creatives == null) {
                return null
            }
            for (creative in ad.inline!!.creatives!!) {
                if (creative != null && creative.linear != null && creative.linear!!.mediaFiles != null && !creative.linear!!.mediaFiles!!.isEmpty()) {
                    mediaFiles = creative.linear!!.mediaFiles as MutableList<MediaFiles>
                }
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad media files")
        }
        return mediaFiles
    }

    /**
     * Returns the OM tracker parameters of the first extension that has them. It searches wrapper
     * extensions when the wrapper has any and inline extensions otherwise, and gives null when
     * none carries them.
     */
    @Throws(VmaxVastException::class)
    private fun storeOmTrackerParams(ad: VastAd?): OmTrackerParams? {
        var omTrackerParams: OmTrackerParams? = null
        try {
            if (ad!!.wrapper == null || ad.wrapper!!.extensions == null || ad.wrapper!!.extensions!!
                    .isEmpty()
            ) {
                if (ad == null || ad.inline == null || ad.inline!!.extensions == null || ad.inline!!
                        .extensions!!.isEmpty()
                ) {
                    return omTrackerParams
                }
                for (i in ad.inline!!.extensions!!.indices) {
                    omTrackerParams = ad.inline!!.extensions!![i]?.omTrackerParams
                    if (omTrackerParams != null) {
                        return omTrackerParams
                    }
                }
                return omTrackerParams
            }
            for (i in ad.wrapper!!.extensions!!.indices) {
                omTrackerParams = ad.wrapper!!.extensions!![i]?.omTrackerParams
                if (omTrackerParams != null) {
                    return omTrackerParams
                }
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad deeplink url")
        }
        return omTrackerParams
    }

    /**
     * Converts a linear creative's skipoffset to seconds, or -1. A time such as "00:00:05" gives
     * 5; when "HH:mm:ss" fails, the "HH:mm:ss:SSS" pattern is tried, and the division by 1000
     * drops the milliseconds. There is no break, so a later creative's offset replaces an earlier
     * one, and a parse error is swallowed, keeping the previous value.
     */
    @Throws(VmaxVastException::class)
    private fun storeSkipOffset(ad: VastAd?, adDuration: Long): Long {
        var skipDuration: Long = -1
        try {
            if (ad != null && ad.inline != null && ad.inline!!.creatives != null) {
                val creativeList = ad.inline!!.creatives!!
                for (creative in creativeList) {
                    if (creative != null && creative.linear != null && !TextUtils.isEmpty(creative.linear!!.skipOffset)) {
                        val skipOffset = creative.linear!!.skipOffset
                        if (!TextUtils.isEmpty(skipOffset)) {
                            if (skipOffset!!.contains("%")) {
                                // the end index is taken from the trimmed offset
                                val trimmedOffset = skipOffset.trim { it <= ' ' }
                                val percentage = trimmedOffset
                                    .substring(0, trimmedOffset.indexOf("%"))
                                    .toInt()
                                // The percentage is applied to the ad duration: "25%" with a 40 s
                                // ad gives 25*40/100 = 10. With an unknown duration of -1 the
                                // product is small and negative and truncates toward zero, so 25%
                                // gives 0.
                                skipDuration = percentage * adDuration / 100
                            } else if (skipOffset.contains(":")) {
                                skipDuration = try {
                                    val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
                                    (simpleDateFormat.parse(skipOffset).time - simpleDateFormat.parse("00:00:00").time) / 1000
                                } catch (e: java.lang.Exception) {
                                    val simpleDateFormat = SimpleDateFormat("HH:mm:ss:SSS")
                                    (simpleDateFormat.parse(skipOffset).time - simpleDateFormat.parse("00:00:00:000")
                                        .time) / 1000
                                }
                            }
                        } else {
                            VmaxLogger.showErrorLog("Skip offset is missing in vast")
                        }
                    }
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
        return skipDuration
    }

    /**
     * Returns the Tracking list of the first linear creative that has one. It picks from wrapper
     * creatives when a wrapper exists and from inline creatives otherwise, and gives null when no
     * creative has a list.
     */
    @Throws(VmaxVastException::class)
    private fun storeTrackingEvents(ad: VastAd?): List<TrackingEvent>? {
        var mTrackingEvents: List<TrackingEvent>? = null
        try {
            var creative: Creative? = null
            if (ad!!.wrapper == null) {
                if (ad == null || ad.inline == null || ad.inline!!.creatives == null) {
                    return mTrackingEvents
                }
                for (candidate in ad.inline!!.creatives!!) {
                    if (candidate?.linear != null && candidate.linear!!.trackingEvents != null) {
                        creative = candidate
                        break
                    }
                }
            } else {
                if (ad.wrapper!!.creatieves == null) {
                    return mTrackingEvents
                }
                for (candidate in ad.wrapper!!.creatieves!!) {
                    if (candidate?.linear != null && candidate.linear!!.trackingEvents != null) {
                        creative = candidate
                        break
                    }
                }
            }
            if (creative == null) {
                return mTrackingEvents
            }
            return creative.linear!!.trackingEvents as MutableList<TrackingEvent>
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast tracking events")
        }
        return mTrackingEvents
    }

    /**
     * Returns the first non-empty deeplinkurl among the inline extensions. Wrapper extensions are
     * not read, so wrapper hops give null and leave the root meta's value untouched.
     */
    @Throws(VmaxVastException::class)
    private fun storeVastDeepLinkUrl(ad: VastAd?): String? {
        var deeplinkUrl: String? = null
        try {
            if (ad!!.inline == null || ad.inline!!.extensions == null || ad.inline!!
                    .extensions!!.isEmpty()
            ) {
                return null
            }
            for (i in ad.inline!!.extensions!!.indices) {
                val extension = ad.inline!!.extensions!![i]
                if (extension != null && !TextUtils.isEmpty(extension.deeplinkurl)) {
                    deeplinkUrl = extension.deeplinkurl
                    break
                }
            }
        } catch (e: java.lang.Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad deeplink url")
        }
        return deeplinkUrl
    }

    /**
     * Merges one ad into the meta. Id, title, system, description, duration, skip offset and media
     * files are overwritten on every hop, so the last, inline document decides them. List fields
     * are appended only when the meta already holds a list. Click-through, deep link and OM params
     * change the meta only when found.
     */
    private fun storeVastParams(ad: VastAd?, mRootVastAdMeta: VastAdMeta) {
        try {
            mRootVastAdMeta.adId = storeAdId(ad)
            mRootVastAdMeta.adTitle = storeAdTitle(ad)
            mRootVastAdMeta.adSystem = storeAdSystem(ad)
            mRootVastAdMeta.adDescription = storeAdDescription(ad)
            // Duration must be stored before the skip offset because percentage offsets are
            // computed from it.
            mRootVastAdMeta.adDuration = storeAdDuration(ad)
            mRootVastAdMeta.skipOffset = storeSkipOffset(ad, mRootVastAdMeta.adDuration)
            mRootVastAdMeta.mediaFiles = storeMediaFiles(ad)
            val trackingEventsList = storeTrackingEvents(ad)
            if (trackingEventsList != null && mRootVastAdMeta.mTrackingEvents != null) {
                mRootVastAdMeta.mTrackingEvents!!.addAll(trackingEventsList)
            }
            val impressions = storeImpressionUrls(ad)
            if (impressions != null && mRootVastAdMeta.mImpressionUrls != null) {
                mRootVastAdMeta.mImpressionUrls!!.addAll(impressions)
            }
            val clickThrough = storeClickThroughUrl(ad)
            if (clickThrough != null) {
                mRootVastAdMeta.mClickThroughUrl = clickThrough
            }
            val clickTracking = storeClickTrackingUrls(ad)
            if (clickTracking != null && mRootVastAdMeta.mClickTrackingUrls != null) {
                mRootVastAdMeta.mClickTrackingUrls!!.addAll(clickTracking)
            }
            val companionAds = storeCompanionAds(ad)
            if (companionAds != null && mRootVastAdMeta.companionAds != null) {
                mRootVastAdMeta.companionAds!!.addAll(companionAds)
            }
            val deeplinkUrl = storeVastDeepLinkUrl(ad)
            if (deeplinkUrl != null) {
                VmaxLogger.showDebugLog("DEEP LINK :: $deeplinkUrl")
                mRootVastAdMeta.vastDeepLinkUrl = deeplinkUrl
            }
            val omTrackerParams = storeOmTrackerParams(ad)
            if (omTrackerParams != null) {
                mRootVastAdMeta.omTrackerParams.add(omTrackerParams)
            }
            val mErrorUrl = storeErrorUrls(ad)
            if (mErrorUrl != null && mRootVastAdMeta.mErrorUrls != null) {
                mRootVastAdMeta.mErrorUrls!!.add(mErrorUrl)
            }
        } catch (ex: VmaxVastException) {
            VmaxLogger.showErrorLog(ex.message.toString() + "")
        }
    }

    /**
     * Handles a parsed document in one of three ways. A document with no ads fails with 301. A
     * first ad without a wrapper is final and completes the request. A wrapper ad is merged and
     * its redirect is followed. A null document or ad list throws at !! and is caught as error
     * 100.
     */
    override fun onComplete(vastDocument: VastDocument?) {
        try {
            if (vastDocument!!.vastAds!!.isEmpty()) {
                Handler(Looper.getMainLooper()).post(Runnable {
                    val vastError = VmaxVastError(301)
                    fireErrorBeacon(301)
                    iVmaxVastHelperListener?.onFailure(vastError)
                })
            } else if (vastDocument.vastAds == null || vastDocument.vastAds!!.isEmpty() || vastDocument.vastAds!![0] == null || vastDocument.vastAds!![0].wrapper == null) {
                // the root meta is reused here without being stored in the field
                val adMeta = rootVastAdMeta ?: VastAdMeta()
                // When a wrapper chain built the root meta, the inline ad is merged into it, so
                // wrapper impressions and trackers reach the final model.
                storeVastParams(vastDocument.vastAds!![0], adMeta)
                adModelList.add(adMeta)
                // Success is delivered on the calling thread; it is not posted to the main looper
                // the way failures are.
                iVmaxVastHelperListener!!.onComplete()
            } else {
                // The first wrapper creates the root meta that later hops extend.
                if (rootVastAdMeta == null) {
                    rootVastAdMeta = VastAdMeta()
                }
                storeVastParams(vastDocument.vastAds!![0], rootVastAdMeta as VastAdMeta)
                // The counter is raised before the limit check, so with the fifth wrapper it
                // reaches 6 and the chain stops before another request is made.
                currentIteration++
                if (currentIteration > 5) {
                    Handler(Looper.getMainLooper()).post(Runnable {
                        VmaxLogger.showErrorLog("Maximum permitted iterations for wrapper has reached")
                        val vastError = VmaxVastError(302)
                        fireErrorBeacon(302)
                        iVmaxVastHelperListener?.onFailure(vastError)
                    })
                    return
                }
                // adTagUri may be null or empty, which handleVastRedirect turns into error 300.
                handleVastRedirect(vastDocument.vastAds!![0].wrapper!!.adTagUri)
            }
        } catch (e: java.lang.Exception) {
            // Any other exception thrown while handling the document is reported as generic error
            // 100, after the beacons fire.
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post(Runnable {
                val vastError = VmaxVastError(100)
                fireErrorBeacon(100)
                iVmaxVastHelperListener!!.onFailure(vastError)
            })
        }
    }

    /**
     * Called by the parser when a response cannot be parsed; the reason string is passed on inside
     * a 100 error.
     */
    override fun onFailure(errorReason: String?) {
        Handler(Looper.getMainLooper()).post({
            val vastError = VmaxVastError(100, errorReason)
            fireErrorBeacon(100)
            iVmaxVastHelperListener!!.onFailure(vastError)
        })
    }

    /**
     * Starts parsing one response; the parser reports back through onComplete or onFailure on this
     * instance. The response must be non-null, because !! throws before parsing otherwise.
     */
    fun parseXML(xmlResponse: String?) {
        VastParserTask(xmlResponse!!, this).parse()
    }

    /**
     * Must be set before parseXML; a later call replaces the listener for callbacks not yet
     * delivered.
     */
    fun setIVmaxAdParserListener(iVmaxVastHelperListener: IVmaxVastHelperListener) {
        this.iVmaxVastHelperListener = iVmaxVastHelperListener
    }
}
