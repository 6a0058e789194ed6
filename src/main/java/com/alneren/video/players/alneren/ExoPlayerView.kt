package com.alneren.video.players.alneren

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.VmaxAdManager
import com.alneren.video.base.VMAX
import com.alneren.video.base.VideoSource
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.quickmarkview.BadParameterException
import com.alneren.video.quickmarkview.Error
import com.alneren.video.quickmarkview.QuickMarkView
import com.alneren.video.quickmarkview.StartFailedException
import common.PlayerWMMessageListener
import o.QuickMarkClient
import o.RetryPolicy
import o.Session
import o.SignatureCalculator
import o.VideoModule
import o.ViewUpdater

/**
 * The video SDK's content player: a media3 ExoPlayer shown in an ExoPlayerLayout (the player view
 * with the ad container laid over it). A source that carries enabled VMAX client-side ads gets a
 * VmaxAdManager, which plays the pre-roll before the content and inserts the mid-rolls; the content
 * starts when the pre-roll path ends (played, timed out or skipped). A source with watermark details
 * gets the watermark overlay (QuickMarkView) over the picture, fed by a QuickMarkClient that fetches
 * the viewer's signed timeline from the watermark service; its errors go out as "onWMError". A source
 * the app pre-cached (VideoModule's preloader) is read through the media cache holding its start.
 */
class ExoPlayerView(context: Context) : FCBaseExoPlayerView(context) {
    private val layout = ExoPlayerLayout(context)
    private var player: ExoPlayer? = null
    private var adManager: VmaxAdManager? = null
    private var watermark: QuickMarkClient? = null

    init {
        addView(layout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun getExoPlayer(): ExoPlayer? = player

    fun getLayout(): ExoPlayerLayout = layout

    fun getAdManager(): VmaxAdManager? = adManager

    private fun obtainPlayer(): ExoPlayer {
        player?.let { return it }
        val exoPlayer = ExoPlayer.Builder(context).setTrackSelector(exoTrackHandler.trackSelector).build()
        exoPlayer.addListener(this)
        exoTrackHandler.setPlayer(exoPlayer)
        layout.getExoPlayerView().player = exoPlayer
        player = exoPlayer
        return exoPlayer
    }

    override fun loadVideo(videoSource: VideoSource) {
        log(Log.INFO, "loadVideo", videoSource.getUniqueId())
        saveVideoSource(videoSource)
        adManager?.clear("loadVideo")
        adManager = null
        val exoPlayer = obtainPlayer()
        val item = MediaItem.fromUri(videoSource.getUrlText())
        // a source the app pre-cached is read through the media cache that holds its start
        if (VideoModule.getInstance().preloader.take(videoSource.getUniqueId()) != null) {
            exoPlayer.setMediaSource(DefaultMediaSourceFactory(VideoModule.getInstance().cachedDataSourceFactory(context)).createMediaSource(item))
        } else {
            exoPlayer.setMediaItem(item)
        }
        exoPlayer.prepare()
        // The content starts when resumed (its session is ready); with VMAX ads it also waits for
        // the pre-roll path, at whose end the ad manager resumes it. Both are set up before
        // video_loaded goes out, since listeners may resume the player while handling it.
        exoPlayer.playWhenReady = false
        val ads = videoSource.getClientSideAds()
        if (ads is VMAX && ads.isEnabled()) {
            adManager = VmaxAdManager(context, layout, this, videoSource)
            adManager?.startPlayingPreRoll()
        }
        startWatermark(videoSource)
        onVideoSet()
        onVideoLoaded(videoSource)
    }

    /** Starts the watermark of an enabled source (an earlier one is stopped); a client that can't start reports onWMError. */
    private fun startWatermark(videoSource: VideoSource) {
        stopWatermark()
        val details = videoSource.getWmDetails() ?: return
        if (!details.isEnabled()) return
        val view = qmView ?: QuickMarkView(context).also {
            layout.addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            qmView = it
        }
        val session = Session()
        val listener = PlayerWMMessageListener(this)
        try {
            val client = QuickMarkClient(details.getWmToken(), videoSource.getVideoId(), details.getWmUrl(),
                SignatureCalculator(details.getWmKey() ?: ""), RetryPolicy(WATERMARK_RETRIES, WATERMARK_RETRY_DELAY_MS),
                listener, session, object : ViewUpdater {
                    override fun update() = view.show(session.currentSurface())
                })
            client.start()
            watermark = client
            progressHandler.postDelayed(watermarkTicker, WATERMARK_TICK_MS)
        } catch (e: BadParameterException) {
            listener.onError(Error.pullModeInvalidBlob, e.message ?: "bad watermark details")
        } catch (e: StartFailedException) {
            listener.onError(Error.pullModeFetchFailed, e.message ?: "watermark fetch not started")
        }
    }

    private fun stopWatermark() {
        progressHandler.removeCallbacks(watermarkTicker)
        watermark?.drain()
        watermark = null
    }

    /** Moves the watermark timeline on and shows its surface; fetches a new timeline when due. */
    private val watermarkTicker = object : Runnable {
        override fun run() {
            val client = watermark ?: return
            client.pump()
            client.flush()
            progressHandler.postDelayed(this, WATERMARK_TICK_MS)
        }
    }

    override fun isPlaying(): Boolean = player?.isPlaying ?: false

    override fun pause() {
        log(Log.INFO, "pause", "")
        player?.playWhenReady = false
        adManager?.onPause()
    }

    override fun resume() {
        log(Log.INFO, "resume", "")
        adManager?.onResume()
        // While an ad break runs the content stays held; the ad manager resumes it afterwards.
        if (adManager?.isAdPlaying() != true) {
            player?.let {
                if (it.playbackState == Player.STATE_IDLE) {
                    it.prepare()
                }
                it.playWhenReady = true
            }
        }
    }

    override fun retry() {
        log(Log.INFO, "retry", "")
        player?.let {
            it.prepare()
            it.playWhenReady = true
        }
    }

    fun setVolume(volume: Float) {
        player?.volume = volume
        if (adManager != null) {
            VmaxAdManager.muteForVolume(volume)
        }
    }

    /** Resize mode of the player surface (0 fit, 3 fill, 4 zoom). */
    fun setResizeMode(resizeMode: Int) {
        layout.getExoPlayerView().resizeMode = resizeMode
    }

    fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    /** Duration of the current item; 0 while it is unknown. */
    fun getDuration(): Long {
        val duration = player?.duration ?: return 0L
        return if (duration == C.TIME_UNSET || duration < 0) 0L else duration
    }

    fun reportAdClick() {
        adManager?.reportAdClick()
    }

    fun isAdPlaying(): Boolean = adManager?.isAdPlaying() == true

    /** Ends the ads of the current source; its content plays on without them. */
    fun releaseAds() {
        adManager?.clear("releaseAds")
        adManager = null
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val data = HashMap<String, Any>()
        data["playheadPosition"] = getCurrentPosition().toInt()
        data["duration"] = getDuration().toInt()
        sendEvent(if (isPlaying) "play" else "pause", data)
        progressHandler.removeCallbacks(progressTicker)
        if (isPlaying) {
            progressHandler.postDelayed(progressTicker, PROGRESS_INTERVAL_MS)
        }
    }

    private val progressHandler = Handler(Looper.getMainLooper())

    /** While the content plays, a "progress" event with its position and duration goes out every second. */
    private val progressTicker = object : Runnable {
        override fun run() {
            if (isPlaying()) {
                val data = HashMap<String, Any>()
                data["playheadPosition"] = getCurrentPosition().toInt()
                data["duration"] = getDuration().toInt()
                sendEvent("progress", data)
                progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> sendEvent("buffering_started", HashMap())
            Player.STATE_READY -> {
                sendEvent("buffering_completed", HashMap())
                sendEvent("ready", HashMap())
            }
            Player.STATE_ENDED -> sendEvent("end", HashMap())
            else -> {
            }
        }
    }

    override fun clear() {
        progressHandler.removeCallbacks(progressTicker)
        stopWatermark()
        adManager?.clear("clear")
        adManager = null
        super.clear()
        player?.let {
            it.removeListener(this)
            it.release()
        }
        layout.getExoPlayerView().player = null
        player = null
    }

    companion object {
        private const val PROGRESS_INTERVAL_MS = 1000L
        private const val WATERMARK_TICK_MS = 400L
        private const val WATERMARK_RETRIES = 3
        private const val WATERMARK_RETRY_DELAY_MS = 5000L
    }
}
