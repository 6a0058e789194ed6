/*
 * Describes one playable item: its URL, ids, request headers, context params, ad settings (SSAI
 * and CSAI), and DRM and session details. Identity comes from getUniqueId, which both equals and
 * hashCode use, so two sources with the same ids and URL path are treated as one item even when
 * other fields differ. Every instance carries a referer header from init. The Parcelable support
 * writes and reads all fields in one fixed order shared by writeToParcel and the private Parcel
 * constructor.
 */
package com.alneren.video.base

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.alneren.video.csl.SessionDetails
import com.alneren.video.drm.DRMDetails
import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoType
import java.lang.ref.WeakReference
import java.net.URL
import o.LoggerProvider
import android.text.TextUtils

/**
 * Every field is a constructor parameter with a default, so VideoSource() builds an HLS source of
 * type ALNEREN with duration 0 and no URL.
 */
class VideoSource(
    private var requestHeaders: MutableMap<String, String> = mutableMapOf(),

    private var contextParams: MutableMap<String, Any> = mutableMapOf(),

    private var extraData: MutableMap<String, String> = mutableMapOf(),

    private var assetKey: String? = null,

    private var contentId: String? = null,

    private var title: String? = null,

    private var description: String? = null,

    private var posterUrl: String? = null,

    private var drmDetails: DRMDetails? = null,

    private var sessionDetails: SessionDetails? = null,

    private var ssai: SSAI = SSAI(),

    private var csai: CSAI = CSAI(),

    private var networkProtocol: String = "HTTP/1.1",

    private var pathUrl: String? = null,

    private var playerType: PlayerType = PlayerType.ALNEREN,

    private var url: URL? = null,

    private var videoType: VideoType = VideoType.HLS,

    private var duration: Int? = 0,

    private var subTitle: String? = null,

    private var shouldCache: Boolean = false,

    private var obsView: WeakReference<View>? = null,

    private var wmDetails: WMDetails? = null
) : Parcelable {

    /**
     * Runs for every instance, the parcel constructor included. It overwrites any referer the
     * caller gave, and since the map is stored as passed, it also writes into the caller's map.
     */
    init {
        requestHeaders["referer"] = "https://video-host.example/"
    }

    /**
     * Returns the live map, so edits change this source's headers.
     */
    fun getRequestHeaders(): MutableMap<String, String> = requestHeaders

    fun getContextParams(): MutableMap<String, Any> = contextParams

    fun setContextParams(contextParams: MutableMap<String, Any>) {
        this.contextParams = contextParams
    }

    fun getExtraData(): MutableMap<String, String> = extraData

    fun setAssetKey(assetKey: String?) {
        this.assetKey = assetKey
    }

    fun getAssetKey() = assetKey

    fun getContentId() = contentId

    fun setContentId(contentId: String?) {
        this.contentId = contentId
    }

    fun getTitle() = title

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun setPosterUrl(posterUrl: String?) {
        this.posterUrl = posterUrl
    }

    fun setDrmDetails(drmDetails: DRMDetails?) {
        this.drmDetails = drmDetails
    }

    fun getDrmDetails() = drmDetails

    fun setSessionDetails(sessionDetails: SessionDetails?) {
        this.sessionDetails = sessionDetails
    }

    fun getSessionDetails() = sessionDetails

    fun getSsai(): SSAI = ssai

    fun setSsai(ssai: SSAI) {
        this.ssai = ssai
    }

    fun getCsai(): CSAI = csai

    fun setCsai(csai: CSAI) {
        this.csai = csai
    }

    fun setNetworkProtocol(networkProtocol: String) {
        this.networkProtocol = networkProtocol
    }

    fun getNetworkProtocol() = networkProtocol

    fun getPlayerType(): PlayerType = this.playerType

    fun setPlayerType(playerType: PlayerType) {
        this.playerType = playerType
    }

    fun setVideoType(videoType: VideoType) {
        this.videoType = videoType
    }

    fun getVideoType() = this.videoType

    fun getDuration(): Int? = duration

    fun getShouldCache(): Boolean = shouldCache

    fun setObsView(obsView: WeakReference<View>?) {
        this.obsView = obsView
    }

    fun getObsView(): WeakReference<View>? = obsView

    fun setWmDetails(wmDetails: WMDetails?) {
        this.wmDetails = wmDetails
    }

    fun getWmDetails() = wmDetails

    /**
     * URL construction throws MalformedURLException for text it cannot parse, leaving url and
     * pathUrl unchanged. pathUrl keeps only protocol, host and path and drops port, query and
     * fragment, so URLs that differ only there share one pathUrl and one unique id.
     */
    fun setUrl(urlString: String) {
        url = URL(urlString)
        pathUrl = StringBuilder()
            .append(url!!.protocol)
            .append("://")
            .append(url!!.host)
            .append(url!!.path).toString()
    }

    /**
     * Empty string when no URL is set; getPathUrlText does the same for pathUrl.
     */
    fun getUrlText(): String {
        return if (isUrlValid()) {
            url.toString()
        } else ""
    }

    fun getPathUrlText(): String {
        return if (isPathUrlValid()) {
            pathUrl.toString()
        } else ""
    }

    private fun isPathUrlValid(): Boolean {
        return pathUrl != null && !TextUtils.isEmpty(pathUrl!!)
    }

    fun isUrlValid(): Boolean {
        return url != null && !TextUtils.isEmpty(url.toString())
    }

    /**
     * A DAI source with a non-empty asset key counts as playable without a URL, and any other
     * source needs a valid URL.
     */
    fun isSsaiDaiRequest(): Boolean {
        if (assetKey != null && !TextUtils.isEmpty(assetKey!!)) {
            //checking if client has set SSAI with dai type
            if (ssai.isDai() && SSAI.daiType() == ssai.getAdType()) {
                return true
            }
        }

        // Otherwise a URL has to be set
        return isUrlValid()
    }

    /**
     * Matches only the exact String "LIVE" under contentType, so another case or a non-String
     * value counts as not live.
     */
    fun isLive(): Boolean {
        return contextParams.containsKey("contentType") && "LIVE" == contextParams["contentType"]
    }

    /**
     * Casts ssai to DAI once its ad type is the DAI type, so such an SSAI object has to be a DAI;
     * the URL text passed may be empty for sources that have only an asset key.
     */
    fun insertDai() {
        if (isSsaiDaiRequest() && ssai.isDai()) {
            if (SSAI.daiType() == ssai.getAdType() && assetKey != null) {
                val dai = ssai as DAI
                dai.insertAd(assetKey!!, getUrlText(), videoType)
            }
        }
    }

    /**
     * Joins content id, pathUrl, asset key and the DRM and session identifiers with no separator,
     * with missing parts left empty. For example, content id "ab" with asset key "c" and content
     * id "abc" alone both give "abc". Title, headers, query string and context params take no
     * part.
     */
    fun getUniqueId(): String = StringBuilder()
        .append(if (contentId != null) contentId else "")
        .append(if (isPathUrlValid()) pathUrl else "")
        .append(if (assetKey != null) assetKey else "")
        .append(if (drmDetails != null) drmDetails!!.getIdentifier() else "")
        .append(if (sessionDetails != null) sessionDetails!!.getIdentifier() ?: "" else "")
        .toString()

    fun isCsaiOfFirstKind(): Boolean = if (csai.isEnabled() && csai.getType() == CSAI.typeOne()) {
        true
    } else false

    fun isCsaiOfSecondKind(): Boolean = if (csai.isEnabled() && csai.getType() == CSAI.typeTwo()) {
        true
    } else false

    // The video id is the content id.
    fun getVideoId(): String? = contentId

    fun setVideoId(videoId: String?) {
        contentId = videoId
    }

    fun isLiveStream(): Boolean = isLive()

    // Context params travel with the source to analytics and ad requests.
    fun getParams(): MutableMap<String, Any> = contextParams

    // Extra data is the custom key/values handed to the ad SDK.
    fun getCustomData(): MutableMap<String, String> = extraData

    // Mid-rolls are allowed unless the context params turn them off.
    fun isMidRollAllowed(): Boolean = contextParams["midRollAllowed"] != false

    fun getAdInsertion(): SSAI = ssai

    fun getClientSideAds(): CSAI = csai

    fun setDai(dai: DAI) {
        ssai = dai
    }

    fun applyDai() = insertDai()

    fun setIma(ima: IMA) {
        csai = ima
    }

    fun setVmax(vmax: VMAX) {
        csai = vmax
    }

    fun isDaiSsai(): Boolean = if (ssai.isDai() && ssai.getAdType() == SSAI.daiType()) {
        true
    } else false

    /**
     * Compares unique ids only and logs both at priority 2 (Log.VERBOSE) on every call;
     * FCVideoPlayer.shouldStartNewSession relies on it to decide whether a source needs a new
     * session.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is VideoSource) {
            val uniqueId = getUniqueId()
            val otherUniqueId = other.getUniqueId()
            LoggerProvider.getInstance().getLogger()
                .log(2, "VideoSource", "Host uniqueId$uniqueId otherUniqueId$otherUniqueId")
            return uniqueId == otherUniqueId
        }
        return false
    }

    /**
     * With an empty unique id this falls back to 0, so sources that are equal through equals
     * always hash the same.
     */
    override fun hashCode(): Int {
        var result = 0
        val uniqueId = getUniqueId()
        result = if (uniqueId.isNotEmpty()) {
            uniqueId.hashCode()
        } else result
        return result
    }

    override fun toString(): String {
        return "VideoSource(requestHeaders=$requestHeaders, contextParams=$contextParams, extraData=$extraData, " +
                "assetKey=$assetKey, contentId=$contentId, title=$title, description=$description, posterUrl=$posterUrl, " +
                "drmDetails=$drmDetails, sessionDetails=$sessionDetails, ssai=$ssai, csai=$csai, " +
                "networkProtocol=$networkProtocol, pathUrl=$pathUrl, playerType=$playerType, url=$url, videoType=$videoType, " +
                "duration=$duration, subTitle=$subTitle, shouldCache=$shouldCache, obsView=$obsView, wmDetails=$wmDetails)"
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field in
     * one without the other shifts every later read. this() runs init first, which is why the
     * headers are cleared.
     */
    private constructor(parcel: Parcel) : this() {
        parcel.apply {
            // The headers come only from the parcel; the referer is set again afterwards
            requestHeaders.clear()
            readInt().let {
                for (int in 0 until it) {
                    requestHeaders[readString()!!] = readString()!!
                }
            }
            requestHeaders["referer"] = "https://video-host.example/"
            readInt().let { size ->
                for (int in 0 until size) {
                    // Values come back through readValue, so only types that Parcel.writeValue can
                    // write survive the round trip.
                    contextParams[readString()!!] = readValue(VideoSource::class.java.classLoader)!!
                }
            }
            readInt().let {
                for (int in 0 until it) {
                    extraData[readString()!!] = readString()!!
                }
            }
            assetKey = readString()
            contentId = readString()
            title = readString()
            description = readString()
            posterUrl = readString()
            // A leading int marks presence, with 0 meaning null and any other value meaning the
            // object follows; sessionDetails, duration and wmDetails use the same marker.
            drmDetails = if (readInt() == 0) {
                null
            } else {
                DRMDetails.CREATOR.createFromParcel(this)
            }
            sessionDetails =
                if (readInt() == 0) null else SessionDetails.CREATOR.createFromParcel(this)
            ssai = readParcelable(VideoSource::class.java.classLoader)!!
            csai = readParcelable(VideoSource::class.java.classLoader)!!
            networkProtocol = readString()!!
            pathUrl = readString()
            // Enums travel by name, so valueOf throws if the name is not a constant of the enum on
            // the reading side.
            playerType = PlayerType.valueOf(readString()!!)
            url = readSerializable() as URL?
            videoType = VideoType.valueOf(readString()!!)
            duration = if (readInt() == 0) {
                null
            } else {
                readInt()
            }
            subTitle = readString()
            shouldCache = (readInt() != 0)
            // A view cannot be parcelled, so a null is written in its place and read back here.
            obsView = readValue(VideoSource::class.java.classLoader) as WeakReference<View>?
            wmDetails = if (readInt() == 0) null else WMDetails.CREATOR.createFromParcel(this)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Map sizes are written before their entries so the reader knows how many pairs to read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(requestHeaders.size)
            for ((key, value) in requestHeaders) {
                writeString(key)
                writeString(value)
            }
            writeInt(contextParams.size)
            for ((key, value) in contextParams) {
                writeString(key)
                writeValue(value)
            }
            writeInt(extraData.size)
            for ((key, value) in extraData) {
                writeString(key)
                writeString(value)
            }
            writeString(assetKey)
            writeString(contentId)
            writeString(title)
            writeString(description)
            writeString(posterUrl)
            if (drmDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                drmDetails!!.writeToParcel(this, flags)
            }
            if (sessionDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sessionDetails!!.writeToParcel(this, flags)
            }
            writeParcelable(ssai, flags)
            writeParcelable(csai, flags)
            writeString(networkProtocol)
            writeString(pathUrl)
            writeString(playerType.name)
            writeSerializable(url)
            writeString(videoType.name)
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration!!)
            }
            writeString(subTitle)
            writeInt(if (shouldCache) 1 else 0)
            writeValue(null)
            if (wmDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                wmDetails!!.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Builds sources through the private Parcel constructor, and newArray gives an array of nulls
     * for Android to fill.
     */
    class VideoSourceCreator : Parcelable.Creator<VideoSource> {
        override fun createFromParcel(source: Parcel): VideoSource {
            return VideoSource(source)
        }

        override fun newArray(size: Int): Array<VideoSource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoSource> = VideoSourceCreator()
    }
}
