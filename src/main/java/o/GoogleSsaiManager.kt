/*
 * Connects an ExoPlayer-backed player view to Google IMA dynamic ad insertion for live streams.
 * Construction wraps the player in a VideoStreamPlayer adapter, builds a stream display container,
 * registers friendly obstructions, attaches a metadata listener that passes ID3 TXXX text and emsg
 * payloads to IMA callbacks, and creates the AdsLoader. requestAds then asks that loader for a
 * stream. Once the ads manager loads, the stream manager is started, and ad events and errors go
 * to the player as named events, while the stream URL reaches the caller through AdCallback.
 * release tears down the listener, loader and stream manager, so stream requests made after it do
 * nothing.
 */
package o

import android.content.Context
import android.util.Log
import android.view.View
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.alneren.video.base.DAI
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoType
import com.alneren.video.players.FCBaseExoPlayerView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer
import com.google.ads.interactivemedia.v3.api.StreamManager
import com.google.ads.interactivemedia.v3.api.StreamRequest
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer

class GoogleSsaiManager(
    private val context: Context,
    private val adViewProvider: AdViewProvider,
    private val player: FCBaseExoPlayerView,
    private val trackAds: Boolean,
) : AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
    /**
     * Callbacks that IMA registers through the adapter; the metadata listener, notifyPause and
     * notifyResume all deliver to every entry here.
     */
    private val callbacks: MutableList<VideoStreamPlayer.VideoStreamPlayerCallback> = mutableListOf()
    /**
     * Assigned in init and set to null by release, after which the safe calls in requestAds skip
     * the loader.
     */
    private var adsLoader: AdsLoader?
    private var displayContainer: StreamDisplayContainer?
    private val exoPlayer: ExoPlayer? = player.getExoPlayer()
    private var metadataListener: Player.Listener? = null
    /**
     * Becomes true only in onAdsManagerLoaded and false again in release.
     */
    var isActive = false
        private set
    private var callback: AdCallback? = null
    private var streamManager: StreamManager? = null
    private var videoSource: VideoSource? = null
    private val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()
    /**
     * Stores the source and callback, attaches this object as the loader's error and loaded
     * listener, then requests the live stream built by createRequest.
     */
    fun requestAds(vSource: VideoSource, callback: AdCallback) {
        videoSource = vSource
        // An obstruction is registered only when the source reports a view; purposeOf(4) gives
        // NOT_VISIBLE.
        if (vSource.getObsView()?.get() != null) {
            displayContainer?.registerFriendlyObstruction(
                sdkFactory.createFriendlyObstruction(
                    videoSource?.getObsView()?.get() as View?,
                    purposeOf(
                        4,
                    ),
                    "Hidden view",
                ),
            )
        }
        this.callback = callback
        adsLoader?.addAdErrorListener(this)
        adsLoader?.addAdsLoadedListener(this)
        adsLoader?.requestStream(createRequest(vSource))
    }

    private fun createRequest(source: VideoSource): StreamRequest {
        // A null asset key throws here, and getSsai must return a DAI or the cast on the next line
        // throws.
        val request = sdkFactory.createLiveStreamRequest(source.getAssetKey()!!, null)
        val dai = source.getSsai() as DAI
        // Only a String cust_params value is sent as an ad tag parameter; a value of any other
        // type is dropped.
        if (dai.params.containsKey("cust_params")) {
            val params = dai.params.getValue("cust_params")
            if (params is String) {
                request.setAdTagParameters(mapOf("cust_params" to params))
            }
        }
        // The chosen format is applied to the request.
        val format = if (source.getVideoType() == VideoType.HLS) {
            StreamRequest.StreamFormat.HLS
        } else {
            StreamRequest.StreamFormat.DASH
        }
        request.setFormat(format)
        return request
    }

    /**
     * Adapter through which IMA drives playback: seek, pause and resume go to ExoPlayer, while the
     * stream URL goes to the caller.
     */
    private fun videoStreamPlayer(): VideoStreamPlayer {
        return object : VideoStreamPlayer {
            override fun loadUrl(url: String, subtitles: List<HashMap<String, String>>) {
                log(Log.INFO, "loadUrl", "")
                // The subtitles list is ignored; only the URL is passed on, and only if requestAds
                // has set a callback.
                callback?.onStreamUrl(url)
            }

            override fun pause() {
                exoPlayer?.pause()
            }

            override fun resume() {
                exoPlayer?.play()
            }

            override fun addCallback(videoStreamPlayerCallback: VideoStreamPlayer.VideoStreamPlayerCallback) {
                callbacks.add(videoStreamPlayerCallback)
            }

            override fun removeCallback(videoStreamPlayerCallback: VideoStreamPlayer.VideoStreamPlayerCallback) {
                callbacks.remove(videoStreamPlayerCallback)
            }

            override fun onAdBreakStarted() {
                log(Log.INFO, "onAdBreakStarted", "")
            }

            override fun onAdBreakEnded() {
                if (exoPlayer != null) {
                    log(Log.INFO, "onAdBreakEnded", "")
                }
            }

            override fun onAdPeriodStarted() {
                log(Log.INFO, "onAdPeriodStarted", "")
            }

            override fun onAdPeriodEnded() {
                log(Log.INFO, "onAdPeriodEnded", "")
            }

            override fun seek(timeMs: Long) {
                log(Log.INFO, "seek", "")
                exoPlayer?.seekTo(timeMs)
            }

            /**
             * Reports VIDEO_TIME_NOT_READY without a player, otherwise the current position and
             * duration in milliseconds.
             */
            override fun getContentProgress(): VideoProgressUpdate {
                return if (exoPlayer == null) {
                    VideoProgressUpdate.VIDEO_TIME_NOT_READY
                } else {
                    VideoProgressUpdate(
                        exoPlayer.currentPosition,
                        exoPlayer.duration,
                    )
                }
            }

            /**
             * Volume is always reported as 100, whatever the player's actual level.
             */
            override fun getVolume(): Int {
                return 100
            }
        }
    }

    override fun onAdEvent(adEvent: AdEvent) {
        log(Log.INFO, "onAdEvent", "event $adEvent")
        // A null result from the mapper means the event is logged but not sent to the player.
        val result = AdEventMapper.mapAdEvent(adEvent, adViewProvider, trackAds)
        result?.let {
            player.sendEvent(it.name, it.params)
        }
    }

    /**
     * Reports the failure to the player as liveStreamAdLoadError and then tells the caller through
     * onStreamError.
     */
    override fun onAdError(adError: AdErrorEvent) {
        log(
            Log.INFO,
            "onAdError",
            "$adError \\n " + adError.error?.message + """"""",
        )
        val value: MutableMap<String, Any?> =
            HashMap()
        // Each field is null when the event carries no error object.
        value["errorCode"] = adError.error?.errorCode?.name
        value["errorMessage"] = adError.error?.localizedMessage
        value["stackTrace"] = adError.error?.stackTraceToString()
        player.sendEvent("liveStreamAdLoadError", value as Map<String, Any?>?)
        callback?.onStreamError()
    }

    /**
     * Signals SSAILoaded with an empty map, keeps the stream manager, marks the manager active,
     * then registers this object for its events before calling init.
     */
    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        val value: Map<String, Any?> = mutableMapOf()
        player.sendEvent("SSAILoaded", value)
        streamManager = event.streamManager
        isActive = true
        streamManager?.apply {
            addAdErrorListener(this@GoogleSsaiManager)
            addAdEventListener(this@GoogleSsaiManager)
            init()
        }
    }

    /**
     * Safe to call more than once since all references are nulled after release.
     */
    fun release() {
        // The metadata listener is removed before the loader and stream manager are released, so
        // no further text cues reach IMA callbacks.
        isActive = false
        metadataListener?.let { exoPlayer?.removeListener(it) }
        metadataListener = null
        adsLoader?.release()
        adsLoader = null
        streamManager?.destroy()
        streamManager = null
    }

    /**
     * Passes a pause to every callback IMA has registered; notifyResume does the same for resume.
     */
    fun notifyPause() {
        for (callback in callbacks) {
            callback.onPause()
        }
    }

    fun notifyResume() {
        for (callback in callbacks) {
            callback.onResume()
        }
    }

    interface AdCallback {

        fun onStreamError()

        fun onStreamUrl(url: String?)
    }

    companion object {
        fun log(level: Int, method: String, message: String?) {
            LoggerProvider.getInstance().getLogger()
                .log(level, "GoogleSSAIV3Manager", "$method $message")
        }

        /**
         * Maps numeric purposes: 1 gives VIDEO_CONTROLS, 2 gives CLOSE_AD, 4 gives NOT_VISIBLE,
         * and any other value, such as 3, gives OTHER.
         */
        fun purposeOf(id: Int): FriendlyObstructionPurpose {
            when (id) {
                1 -> return FriendlyObstructionPurpose.VIDEO_CONTROLS
                2 -> return FriendlyObstructionPurpose.CLOSE_AD
                else -> {}
            }
            return if (id == 4) {
                FriendlyObstructionPurpose.NOT_VISIBLE
            } else {
                FriendlyObstructionPurpose.OTHER
            }
        }
    }

    /**
     * Runs after every property initializer above, so sdkFactory and exoPlayer are already set
     * when the adapter and container are built here.
     */
    init {
        val settings = sdkFactory.createImaSdkSettings()
        settings.playerType = "FCVideoPlayer"
        val streamPlayer = videoStreamPlayer()
        val adViewGroup = adViewProvider.adViewGroup
        // The provider must supply an ad view group; a null one throws here.
        displayContainer = ImaSdkFactory.createStreamDisplayContainer(adViewGroup!!, streamPlayer)
        // Each overlay the provider declares is registered with its mapped purpose, and "Unknown
        // reason" stands in when it gives no detail.
        for (i in 0 until adViewProvider.adOverlayInfos.size) {
            val info = adViewProvider.adOverlayInfos[i]
            displayContainer?.registerFriendlyObstruction(
                sdkFactory.createFriendlyObstruction(
                    info.view,
                    purposeOf(info.purpose),
                    if (info.reasonDetail != null) info.reasonDetail else "Unknown reason",
                ),
            )
        }
        // The player's watermark view, when present, is registered as an OTHER obstruction.
        val quickMarkView = player.qmView
        if (quickMarkView != null) {
            displayContainer?.registerFriendlyObstruction(
                sdkFactory.createFriendlyObstruction(
                    quickMarkView as View?,
                    FriendlyObstructionPurpose.OTHER,
                    "Watermarking overlay",
                ),
            )
        }
        metadataListener = object : Player.Listener {
            override fun onMetadata(metadata: Metadata) {
                for (i in 0 until metadata.length()) {
                    val entry =
                        metadata[i]
                    log(Log.INFO, "onMetadata", entry!!.toString())
                    if (entry is TextInformationFrame) {
                        val txxxMetadata =
                            entry
                        // Only text frames with the TXXX id are forwarded; all other ID3 text
                        // frames are logged and skipped.
                        if ("TXXX" == txxxMetadata.id) {
                            for (callback in callbacks) {
                                callback.onUserTextReceived(txxxMetadata.value)
                            }
                        }
                    } else if (entry is EventMessage) {
                        // The emsg payload bytes are decoded as UTF-8 before they reach the
                        // callbacks.
                        val textMessage = String(
                            entry.messageData,
                            Charsets.UTF_8,
                        )
                        for (callback in callbacks) {
                            callback.onUserTextReceived(textMessage)
                        }
                    }
                }
            }
        }
        // The listener is attached only when the view supplied an ExoPlayer.
        metadataListener?.let { exoPlayer?.addListener(it) }
        // The loader is created last, once the display container has all of its obstructions
        // registered.
        adsLoader = sdkFactory.createAdsLoader(
            context,
            settings,
            displayContainer!!,
        )
    }
}
