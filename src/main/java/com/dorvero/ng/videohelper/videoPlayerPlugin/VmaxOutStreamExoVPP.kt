/*
 * Plays a single outstream video ad through an ExoPlayer-based controller and builds the overlay
 * controls (progress, skip, mute, play/pause, resize, call-to-action) from views found by tag in
 * an inflated layout. The host calls init, then cache, which starts a load timeout and prepares
 * the media; the controller's onPrepared cancels that timeout, and show then inflates and attaches
 * the layout and may call startVideo, which starts playback and the progress tracker. Progress
 * updates drive the countdown text and the one-time switch to the skippable state. Completion,
 * skip, error and timeout each hide the player, detach the layout and report to both the ad event
 * interface and the player listener. Fullscreen moves the root layout between the host container
 * and a PopupWindow and forces landscape; leaving it forces portrait.
 */
package com.dorvero.ng.videohelper.videoPlayerPlugin

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.media3.common.PlaybackException
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.interfaces.VmaxMediaPlaybackListener
import com.dorvero.ng.interfaces.VmaxVastAdEventInterface
import com.dorvero.ng.interfaces.VmaxVideoPlayerListener
import com.dorvero.ng.internal.VmaxVideoPlaybackTracker
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.model.VmaxEachAd
import com.dorvero.ng.videohelper.error.VmaxVideoError
import com.dorvero.viewability.model.FriendlyObstructionModel
import com.dorvero.viewability.model.ObstructionPurpose
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * The same instance is handed to the controller as its listener in init and to the playback
 * tracker in startVideo, so player callbacks and progress updates for this ad all come back here.
 */
class VmaxOutStreamExoVPP:VmaxVPP,VmaxExoPlayerController.VmaxExoPlayerListener,
    VmaxMediaPlaybackListener {
    /**
     * Created only in init; cache, show, onPrepared and closeAd dereference it with !!, so init
     * must run before any of them.
     */
    private var exoPlayerController:VmaxExoPlayerController? = null
    private var rootLayout: ViewGroup? = null
    private var adPlayback: ImageView? = null
    private var adText: TextView? = null
    private var ctaText: TextView? = null
    private var adSizeToggle: ImageView? = null
    private var adSoundToggle: ImageView? = null
    private var skipAdElement: TextView? = null
    private var mAdProgress: TextView? = null
    private var adDetailsLayout: RelativeLayout? = null
    private var videoAdContainer: ViewGroup? = null
    private var vmaxEachAd: VmaxEachAd? = null
    private var adMarkup: String? = null
    private var adEventInterface: VmaxVastAdEventInterface? = null
    private var videoPlayerListener: VmaxVideoPlayerListener? = null
    private var context: Context? = null
    /**
     * Skip delay in seconds, copied from the ad in cache. A value of -1 turns the skip countdown
     * off, and 0 makes the ad skippable on the first valid progress update. onPrepared sets it to
     * -1 when it is not shorter than the video.
     */
    private var skipDelay: Long = 0
    private var isAdSkipped: Boolean = false
    /**
     * One-shot guard so onAdSkippable changes the skip element and fires its event at most once.
     */
    private var onAdSkippable: Boolean = false
    /**
     * Set on first completion; closeAd uses it to decide whether to report a skip, and resume uses
     * it to keep a finished ad at its end.
     */
    private var mVideoPlayCompletedOnce: Boolean = false
    /**
     * Set in startVideo; onError uses it to choose prepare versus render error, and toggleVolume
     * sends mute or unmute events only once it is true.
     */
    private var isPlaybackStarted:Boolean = false
    private var enableVideoReply:Boolean = false
    private var isInterstitialAd:Boolean = false
    private var isCtaUrlAvailable:Boolean = false
    private var isAdPlaying:Boolean = true
    /**
     * Compound drawables taken off the skip element during the countdown and put back when it
     * becomes skippable, in relative or absolute order to match the RTL setting.
     */
    private var skipAdDrawable:Array<Drawable?>? = null
    private var muteDrawable: Drawable? = null
    private var unmuteDrawable: Drawable? = null
    private var playDrawable: Drawable? = null
    private var pauseDrawable: Drawable? = null
    private var expandDrawable: Drawable? = null
    private var collapseDrawable: Drawable? = null
    /**
     * Skip text from the layout, used as a template; the token SKIP_COUNTER in it is replaced by
     * the seconds left.
     */
    private var skipAfterText:String = ""
    /**
     * -1 selects the default billboard layout, which also enables tap-to-toggle of the play icon
     * and its initial fade-out.
     */
    private var adLayoutId:Int = -1
    private var isOnPrepared:Boolean = false
    private var isFullscreen: Boolean = false
    private var shouldShowProgressUp:Boolean = false
    private var isMuted:Boolean = true
    private var muteWhenStart:Boolean = false
    private var popupWindow: PopupWindow? = null
    /**
     * Auto-hide delay for the play icon in seconds, read from that icon's contentDescription and
     * kept only when it is 1 to 4.
     */
    private var adPlayBackVisibilityInSec: Int? = null
    private var adPlayBackVisibilityHandler: Handler? = null
    private var playbackTracker: VmaxVideoPlaybackTracker? = null
    private var mVideoFetchTimer: CountDownTimer? = null
    /**
     * Load timeout in seconds; 8 is the default and also the fallback when setMediaLoadTimeout
     * gets null.
     */
    private var  mediaLoadTimeout :Int = 8
    /**
     * This flag and videoAlreadyResumed make pause and resume idempotent; each call sets its own
     * flag and clears the other.
     */
    private var videoAlreadyPaused :Boolean = false
    private var videoAlreadyResumed :Boolean = false

    /**
     * Stores the ad, its skip delay and event interface, then prepares the media. With a null ad
     * nothing is stored, so the error goes to whatever event interface an earlier cache call left.
     */
    override fun cache(adMarkup: String?, vmaxEachAd: VmaxEachAd?) {
        if (vmaxEachAd != null) {
            this.adMarkup = adMarkup
            this.vmaxEachAd = vmaxEachAd

            val videoLocation = vmaxEachAd.mediaUrl
            this.skipDelay = vmaxEachAd.skipDelay
            this.adEventInterface = vmaxEachAd.vmaxVastAdEventInterface

            // The timeout starts before prepare so it covers the whole load; onPrepared cancels
            // it, and if it expires first the ad is torn down with a prepare error.
            cancelVideoOnTimeout()
            VmaxLogger.showDebugLog("VmaxOutStreamExoVPP :: preparing media3 exo player")
            // The lambda trims leading and trailing characters up to the space character, like
            // Java's String.trim; a null mediaUrl throws here.
            exoPlayerController!!.prepareExoPlayer(Uri.parse(videoLocation!!.trim { it <= ' ' }),vmaxEachAd.mediaType)
            return
        }
        val vmaxVideoError = VmaxVideoError(406, "Internal error occurred")
        adEventInterface?.onError(vmaxVideoError)
        videoPlayerListener?.onPrepareError(vmaxVideoError)
    }

    /**
     * Popup is dismissed first so the root layout is back in the host container before removeView
     * detaches it. An exception in any step is swallowed, and the later steps, including onClose,
     * are then skipped.
     */
    override fun closeAd() {
       try {
           dismissPopup()
           playbackTracker?.stopPlaybackTracking()
           exoPlayerController?.pause()
           val videoView = exoPlayerController?.getPlayerView()
           videoView?.visibility = View.INVISIBLE
           videoAdContainer?.removeView(rootLayout)
           // Closing before the first completion is reported to the event interface as a skip,
           // using the controller's current position.
           if (!mVideoPlayCompletedOnce) {
               adEventInterface?.onAdSkipped(exoPlayerController!!.getCurrentPosition())
           }
           adEventInterface?.onClose()
       }
       catch (ignored : Exception){
       }
    }

    override fun collapseAd() {
        dismissPopup()
    }

    override fun enableVideoReplay() {
        enableVideoReply = true
    }

    override fun expandAd() {
        showPopup()
    }

    /**
     * Returns -1 whenever the player is not playing, including while paused, not only before
     * playback.
     */
    override fun getCurrentPosition(): Long {
        return if(exoPlayerController!=null && exoPlayerController!!.isPlaying){exoPlayerController!!.getCurrentPosition()}else{-1}
    }

    override fun getDuration(): Long {
        return exoPlayerController?.getDuration() ?:-1
    }

    override fun init(context: Context?) {
        this.context = context
        exoPlayerController = VmaxExoPlayerController(context!!)
        exoPlayerController?.setExoPlayerListener(this)
    }

    override fun isCtaUrlAvailable() {
        isCtaUrlAvailable = true
    }

    override fun isInterstitialAd() {
        this.isInterstitialAd = true
    }

    override fun isPrepared(): Boolean {
        return isOnPrepared
    }

    override fun muteWhenStart() {
        muteWhenStart  = true
    }

    /**
     * Reports the error to the event interface, hides the player view and detaches the root layout
     * only if it is still a child of the container. The listener gets onPrepareError before
     * startVideo and onRenderError after it, and the player is then released.
     */
    override fun onError(e: PlaybackException?) {
        try {
            val vmaxVideoError = VmaxVideoError(405)
            adEventInterface?.onError(vmaxVideoError)
            val videoView = exoPlayerController?.getPlayerView()
            videoView?.visibility = View.INVISIBLE
            var addedToContainer = false
            if (videoAdContainer !=null){addedToContainer = videoAdContainer?.indexOfChild(rootLayout) != -1}
            if(addedToContainer) { videoAdContainer?.removeView(rootLayout) }
            if (!isPlaybackStarted) {
                videoPlayerListener?.onPrepareError(vmaxVideoError)
            } else {
                videoPlayerListener?.onRenderError(vmaxVideoError)
            }
            release()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onPrepared() {
        // Repeated prepared callbacks are ignored, so the listener hears onPrepared once.
        if(isOnPrepared){return}
        VmaxLogger.showDebugLog("Outstream Ad : onPrepared()")
        isOnPrepared = true

        //need to cancel video prepare handler
        try {
            // isOnPrepared is already true, so calling onFinish directly skips the timeout branch;
            // cancel then stops the countdown.
            mVideoFetchTimer?.onFinish()
            mVideoFetchTimer?.cancel()
            mVideoFetchTimer = null
        } catch (ignored: Exception) { }
        // Compares seconds with the duration in milliseconds divided by 1000. Example: a 15000 ms
        // video gives 15, so a skip delay of 15 or 20 becomes -1 (no skip countdown) while 5 is
        // kept.
        if(skipDelay >= (exoPlayerController!!.getDuration() / 1000)){
            skipDelay = -1
        }
        videoPlayerListener?.onPrepared()
    }

    /**
     * Completion events fire only the first time. With replay on, the ad loops by seeking to 0;
     * otherwise a non-interstitial ad closes and reports onClose(false), and an interstitial
     * instead makes the skip element available so the user can close it.
     */
    override fun onComplete() {
        if (!mVideoPlayCompletedOnce) {
            mVideoPlayCompletedOnce = true
            adEventInterface?.onComplete()
            videoPlayerListener?.onCompleted()
        }

        if (enableVideoReply) {
            exoPlayerController?.seekTo(0)
        } else {
            if (!isInterstitialAd) {
                closeAd()
                videoPlayerListener?.onClose(false)
            } else {
                onAdSkippable()
            }
        }
    }

    /**
     * Ignores progress that is non-positive or beyond the duration. Example: at 12000 of 30000 ms
     * the label shows formatSeconds(18) counting down, or formatSeconds(12) + "/" +
     * formatSeconds(30) when count-up is on.
     */
    override fun onProgressUpdate(currentProgressMillis: Long, totalDurationMillis: Long) {

        if (currentProgressMillis <= 0 || currentProgressMillis > totalDurationMillis) {
            return
        }
        val totalDuration:String
        if (mAdProgress != null) {
            totalDuration = if(shouldShowProgressUp) {
                (Utility.formatSeconds(currentProgressMillis/1000) + "/"+Utility.formatSeconds(totalDurationMillis/1000))
            }else{
                (Utility.formatSeconds((totalDurationMillis - currentProgressMillis) / 1000)).toString()
            }
            mAdProgress?.text = totalDuration
        }

        // A skip delay of -1 means no skip countdown and no skippable state from progress.
        if (skipDelay < 0) { return }


        if (skipDelay == 0.toLong()) {
            onAdSkippable()
            return
        }


        // Whole seconds, truncated: 4999 ms gives 4.
        val tempProgress = currentProgressMillis.toInt() / 1000


        if (tempProgress < 0) {
            return
        }

        // Example: skip delay 5 at 2300 ms gives tempProgress 2 and timeleft 3, so a template
        // "Skip in SKIP_COUNTER" shows "Skip in 3"; a template without the token gets " 3"
        // appended; an empty template leaves the text empty. At 5000 ms tempProgress reaches 5 and
        // the else branch makes the ad skippable.
        if (tempProgress < skipDelay) {
            val timeleft = skipDelay.toInt() - tempProgress

            if (skipAdElement != null) {

                var skipText = ""

                if (skipAdElement!!.text != null) {

                    skipText = skipAfterText

                    if (!TextUtils.isEmpty(skipAfterText) ) {

                        skipText = if (skipAfterText.contains("SKIP_COUNTER")) {
                            skipText.replace("SKIP_COUNTER", timeleft.toString())
                        } else {
                            (skipText + " " + timeleft)
                        }
                    }

                } else {

                    // Without any text on the skip element, only the number of seconds left is
                    // shown.
                    skipText = timeleft.toString()
                }


                skipAdElement!!.text = skipText
                skipAdElement!!.visibility = View.VISIBLE
            }

        } else {
            onAdSkippable()
        }
    }

    /**
     * Stops the playback tracker along with the player and swaps the icon to the play drawable,
     * then reports the pause once until the next resume.
     */
    override fun pause() {
        if(videoAlreadyPaused){return}
        VmaxLogger.showDebugLog("VmaxOutstreamExoVPP :: pause()")
        isAdPlaying = false
        adPlayback?.setImageDrawable(playDrawable)
        playbackTracker?.stopPlaybackTracking()
        exoPlayerController?.pause()
        adEventInterface?.onPause()
        videoAlreadyPaused = true
        videoAlreadyResumed = false
    }

    /**
     * Cancels the load timeout, drops the tracker and closes and releases the controller. It does
     * not detach views, so every caller removes the root layout itself before calling this.
     */
    override fun release() {
        mVideoFetchTimer?.cancel()
        mVideoFetchTimer = null

        playbackTracker = null
        exoPlayerController?.close()
        exoPlayerController?.release()
    }

    /**
     * Restarts the player and tracker and shows the pause icon; reports resume once until the next
     * pause.
     */
    override fun resume() {
        if(videoAlreadyResumed){return}
        VmaxLogger.showDebugLog("VmaxOutstreamExoVPP :: resume()")
        isAdPlaying = true
        adPlayback?.setImageDrawable(pauseDrawable)
        exoPlayerController?.resume()
        playbackTracker?.startPlaybackTracking()

        adEventInterface?.onResume()
        // After completion without replay, seeks to the duration so resuming leaves the ad at its
        // end rather than playing on.
        if (mVideoPlayCompletedOnce && !enableVideoReply) {
            exoPlayerController?.seekTo(exoPlayerController!!.getDuration().toInt())
        }
        videoAlreadyPaused = false
        videoAlreadyResumed = true
    }

    /**
     * Only affects the timer built in cache, so it must be called before cache to take effect.
     */
    override fun setMediaLoadTimeout(mediaLoadTimeout: Int?) {
        this.mediaLoadTimeout = mediaLoadTimeout ?:8
    }

    override fun setVideoPlayerListener(videoPlayerListener: VmaxVideoPlayerListener?) {
        this.videoPlayerListener = videoPlayerListener
    }

    /**
     * Needs cache to have run first, since it reads the ad and duration with !!. setLayout must
     * run before the obstruction list is built, because that list is made from the views it finds.
     * Playback starts here only if the listener asks; otherwise the host calls startVideo later.
     */
    override fun show(adLayoutContainer: ViewGroup?, adLayoutId: Int) {
        this.videoAdContainer = adLayoutContainer
        this.adLayoutId = adLayoutId
        setLayout()
        adEventInterface?.setViewabilityAdDetails(adLayoutContainer,vmaxEachAd!!.skipDelay,exoPlayerController!!.getDuration())
        // Friendly obstructions are registered only when this returns a non-null, non-empty value.
        val shouldManuallyAddObstruction = Utility.getOmidVersionIfPresent()
        if(shouldManuallyAddObstruction != null && shouldManuallyAddObstruction.isNotEmpty()){
            adEventInterface?.addFriendlyObstructions(prepareFriendlyObstructions())
        }
        videoPlayerListener?.onRendered()
        if (videoPlayerListener?.shouldStartVideoImmediately() == true) { startVideo()  }

    }

    /**
     * Controls are shown even without a player view, but rendering, playback, tracking and the
     * popup setup happen only when the controller has one.
     */
    override fun startVideo() {
    VmaxLogger.showDebugLog("VmaxOutstreamExoVPP :: startVideo()")
        showControls()
        if(exoPlayerController?.getPlayerView() != null) {
            adEventInterface?.onRender()
            exoPlayerController?.start()
            playbackTracker = VmaxVideoPlaybackTracker(this)
            playbackTracker?.setVastAdEventInterface(adEventInterface)
            playbackTracker?.startPlaybackTracking()
            isPlaybackStarted = true
            // The fullscreen popup is created here with the host container as its first content;
            // showPopup later replaces that content with the root layout.
            popupWindow = PopupWindow(videoAdContainer, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }

    }

    private fun showControls(){

        rootLayout?.visibility = View.VISIBLE

        mAdProgress?.visibility = View.VISIBLE


        adPlayback?.visibility = View.VISIBLE
        // The default layout starts with the play icon faded out and brings it back on tap; custom
        // layouts keep it visible.
        if(adLayoutId == -1){fadeOutAdPlayback()}

        adDetailsLayout?.visibility = View.VISIBLE
        adText?.visibility = View.VISIBLE
        if (ctaText != null) {
            VmaxLogger.showDebugLog("Cta URL available : $isCtaUrlAvailable")
            // INVISIBLE rather than GONE keeps the call-to-action's space in the layout when there
            // is no URL.
            ctaText?.visibility = if (isCtaUrlAvailable) { View.VISIBLE } else { View.INVISIBLE }
        }

    }

    /**
     * Views are looked up by tag, so a custom layout only needs the tags it wants; missing views
     * stay null and their features are skipped. Every step sits in one try block, so an exception
     * stops the remaining setup and is only printed.
     */
    private fun setLayout(){
        try {
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            rootLayout = if(adLayoutId == -1){
                inflater.inflate(context!!.resources.getIdentifier("vmax_default_billboard_video_layout", "layout", context!!.packageName), null) as ViewGroup
            }else{inflater.inflate(adLayoutId, null) as ViewGroup}
            mAdProgress = rootLayout?.findViewWithTag("VideoAdProgressCount") as TextView?

            mAdProgress?.let {
                // A progress view whose contentDescription is "VideoAdProgressCountUp" (any case)
                // switches the label to elapsed/total format.
                if(it.contentDescription != null){ if ("VideoAdProgressCountUp".equals(it.contentDescription.toString(), ignoreCase = true)) { shouldShowProgressUp = true } }
            }
            adText = rootLayout?.findViewWithTag("VastAdProgressLabel") as TextView?
            ctaText = rootLayout?.findViewWithTag("VideoAdCTA") as TextView?

            ctaText?.setOnClickListener {
                try {
                    videoPlayerListener?.onClicked()
                    adEventInterface?.onClick(context)
                }catch (ignored:Exception){}
            }
            adDetailsLayout = rootLayout?.findViewById(context!!.resources.getIdentifier("adDetailsLayout", "id", context!!.packageName))
            adPlayback = rootLayout?.findViewWithTag("VideoAdPlaybackIcon") as ImageView?
            adPlayback?.let {
                // The icon's src is used as the pause drawable (shown while playing) and its
                // background as the play drawable; the background is cleared so only one shows.
                pauseDrawable = it.drawable
                playDrawable = it.background
                it.setBackgroundDrawable(null)
                it.setOnClickListener {
                    if (isAdPlaying) {
                        isAdPlaying = false
                        pause()
                    } else {
                        isAdPlaying = true
                        resume()
                    }
                }

                // contentDescription is parsed as whole seconds: "3" gives a 3-second auto-hide,
                // while "0", "7" or non-numbers are ignored.
                val adPlaybackVisibilityTime = adPlayback!!.contentDescription
                adPlaybackVisibilityTime?.let {
                    val visibilityInSec = adPlaybackVisibilityTime.toString().toIntOrNull()
                    if (visibilityInSec != null && visibilityInSec > 0 && visibilityInSec<5) {this.adPlayBackVisibilityInSec = visibilityInSec}
                }
            }

            adSizeToggle = rootLayout?.findViewWithTag("VideoAdResizeIcon") as ImageView?
            adSizeToggle?.let {
                expandDrawable = it.drawable
                collapseDrawable = it.background
                it.setBackgroundDrawable(null)
                // On a fresh layout isFullscreen is normally false, so the expand icon is shown;
                // the collapse icon is used only when the layout is rebuilt while fullscreen.
                if (isFullscreen) {
                    it.setImageDrawable(collapseDrawable)
                    isFullscreen = true
                } else {
                    it.setImageDrawable(expandDrawable)
                }
            }

            adSizeToggle?.setOnClickListener{
                if (isFullscreen) {
                    dismissPopup()
                } else {
                    showPopup()
                }
            }

            adSoundToggle = rootLayout?.findViewWithTag("VideoAdVolumeIcon") as ImageView?
            adSoundToggle?.let {
                muteDrawable = it.drawable
                unmuteDrawable = it.background
                it.setBackgroundDrawable(null)
                it.setOnClickListener {
                    // Flips the app-wide mute state in VmaxManager and the player volume together;
                    // 1 means unmute and 0 means mute in toggleVolume.
                    val tempValue =if (isMuted){
                        VmaxManager.getInstance()!!.setAppMuted(false)
                        1
                    }else{
                        VmaxManager.getInstance()!!.setAppMuted(true)
                        0
                    }
                    toggleVolume(tempValue)
                }
            }
             skipAdElement = rootLayout?.findViewWithTag("VideoAdSkipElement") as TextView?
            skipAdElement?.let { skipAdElement ->
                skipAdDrawable = if (Utility.isRTLSupportEnabled(context!!)) {
                    VmaxLogger.showErrorLog("RTL support is enabled")
                    skipAdElement.compoundDrawablesRelative
                } else {
                    VmaxLogger.showErrorLog("RTL support is disabled")
                    skipAdElement.compoundDrawables
                }
                // The text the layout gives the skip element becomes the countdown template used
                // in onProgressUpdate.
                if (skipAdElement.text != null) {
                    skipAfterText= skipAdElement.text.toString()
                }
                skipAdElement.setCompoundDrawables(null,null,null,null)
            }

            ctaText = rootLayout?.findViewWithTag("VideoAdCTA") as TextView?

            exoPlayerController?.let {

                it.setVolume(1.0F)
                it.getPlayerView().isFocusable = true
                it.getPlayerView().isFocusableInTouchMode = true
            }
            // The player view is centered and fills the view tagged VideoAdPlayerContainer;
            // without that view it is never attached.
            val videoContainer = rootLayout!!.findViewWithTag("VideoAdPlayerContainer") as ViewGroup?
            if(videoContainer != null) {
                if(exoPlayerController!!.getPlayerView() != null) {
                    videoContainer.addView(exoPlayerController!!.getPlayerView(), RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
                }
            }

            val layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The root layout fills the host container; closeAd, onError and the timeout remove it
            // again.
            videoAdContainer?.addView(rootLayout, layoutParams)

            // Only the default layout reacts: a tap hides a visible play icon and cancels pending
            // auto-hide, otherwise it fades the icon in and schedules a fade-out after
            // adPlayBackVisibilityInSec seconds on the current thread's looper.
            rootLayout?.setOnClickListener{
                VmaxLogger.showDebugLog("adLayoutIdkdkoed: $adLayoutId")
                if(adLayoutId != -1){return@setOnClickListener}
                VmaxLogger.showDebugLog("adLayoutIdkdkoedece: ${adPlayback!!.visibility == View.VISIBLE}")
                if (adPlayback!!.visibility == View.VISIBLE) {
                    fadeOutAdPlayback()
                    adPlayback!!.visibility = View.GONE
                    adPlayBackVisibilityHandler?.removeCallbacksAndMessages(null)
                    adPlayBackVisibilityHandler = null


                }else {
                    fadeInAdPlayback()
                    adPlayBackVisibilityHandler = Handler()
                    adPlayBackVisibilityHandler?.postDelayed(Runnable {
                        if (adPlayback!!.visibility == View.VISIBLE) {
                            fadeOutAdPlayback()
                        }
                    }, adPlayBackVisibilityInSec!! * 1000L)

                }
            }

            // Sets the starting volume; isPlaybackStarted is still false here, so no mute or
            // unmute event is sent.
            if(muteWhenStart){
                toggleVolume(0)
            }else{
                toggleVolume(1)
            }
        }catch (ignored:Exception){
            ignored.printStackTrace()
        }

    }

    /**
     * 0 mutes and 1 unmutes; any other value does nothing. The icon and volume change only when a
     * controller exists, but isMuted is updated either way.
     */
    private fun toggleVolume(tempValue: Int) {
        VmaxLogger.showDebugLog("Toggle Volume :: $tempValue")
        when (tempValue) {
            0 -> {
                exoPlayerController?.let {
                    it.setVolume(0.0F)
                    adSoundToggle?.visibility = View.VISIBLE
                    adSoundToggle?.setImageDrawable(muteDrawable)
                    if (isPlaybackStarted) { adEventInterface?.onMute(0.0F) }
                }
                isMuted = true
            }
            1 -> {
                exoPlayerController?.let {
                    it.setVolume(1.0F)
                    adSoundToggle?.visibility = View.VISIBLE
                    adSoundToggle?.setImageDrawable(unmuteDrawable)
                    if(isPlaybackStarted){adEventInterface?.onUnmute(1.0F) }
                }
                isMuted = false
            }
        }
    }

    /**
     * Does nothing if already fullscreen. The root layout is detached from its current parent
     * first, because a view can have only one parent. The context must be an Activity or a
     * MutableContextWrapper around one, or the cast throws.
     */
    private fun showPopup() {
        if (isFullscreen) {
            return
        }
        isFullscreen = true
        adSizeToggle?.setImageDrawable(collapseDrawable)
        if (rootLayout?.parent != null) {
            (rootLayout?.parent as ViewGroup).removeView(rootLayout)
        }
        val activity = if(context is MutableContextWrapper){
            (context as MutableContextWrapper).baseContext as Activity
        }else{
            context as Activity
        }
        activity.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        popupWindow?.contentView = rootLayout
        popupWindow?.showAtLocation(rootLayout,Gravity.CENTER, 0, 0)
        adEventInterface?.onFullscreen()
    }

    /**
     * Does nothing unless fullscreen. Forces portrait, and when the system auto-rotate setting is
     * 1 it hands orientation back to the sensor after 3000 ms via DismissPopupTask. The root
     * layout then goes back into the host container.
     */
    private fun dismissPopup() {
        if (!isFullscreen) {
            return
        }
        isFullscreen = false
        adSizeToggle?.setImageDrawable(expandDrawable)

        val activity = if(context is MutableContextWrapper){
            (context as MutableContextWrapper).baseContext as Activity
        }else{
          context as Activity
        }

        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Runs the task directly on the Timer's thread instead of scheduling it, then
                    // cancels this one-shot Timer.
                    DismissPopupTask(activity).run()
                    timer.cancel()
                }
            }, 3000)
        }
        popupWindow?.dismiss()
        if (rootLayout?.parent != null) {
            (rootLayout?.getParent() as ViewGroup).removeView(rootLayout)
        }
        val layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        videoAdContainer?.addView(rootLayout, layoutParams)
        adEventInterface?.onExitFullscreen()
    }

    /**
     * Both fades last 500 ms and set the final visibility right after starting the animation.
     */
    private fun fadeInAdPlayback() {
        val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
        fadeIn.duration = 500
        adPlayback?.startAnimation(fadeIn)
        adPlayback?.visibility = View.VISIBLE
    }
    private fun fadeOutAdPlayback() {
        val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)

        fadeOut.duration = 500
        adPlayback?.startAnimation(fadeOut)
        adPlayback?.visibility = View.GONE
    }


    /**
     * Shows the skip element's final text and drawables and makes it clickable to close; runs at
     * most once.
     */
    private fun onAdSkippable() {
        if (onAdSkippable) {
            return
        }

        onAdSkippable = true

        // The skippable event is sent only when there was a positive delay, so skip delays of 0
        // and -1 do not report it.
        if (skipDelay > 0) { adEventInterface?.onSkippableStateChange() }

        if (skipAdElement != null) {

            // The skip element's contentDescription becomes its final text; without one the text
            // is cleared.
            if (skipAdElement!!.contentDescription != null) {
                var description = skipAdElement!!.contentDescription.toString()
                if (!TextUtils.isEmpty(description)) {
                    skipAdElement!!.text = description
                } else {
                    description = ""
                    skipAdElement!!.text = description
                }
            } else {
                skipAdElement!!.text = ""
            }

            if (skipAdDrawable != null) {
                // The array holds four entries, in the order start/left, top, end/right, bottom.
                // Relative entries are applied as start/end, the others as left/right.
                if (Utility.isRTLSupportEnabled(context!!)) {
                    skipAdElement!!.setCompoundDrawablesRelative(skipAdDrawable!![0],skipAdDrawable!![1], skipAdDrawable!![2],skipAdDrawable!![3])
                } else {
                    skipAdElement!!.setCompoundDrawables(skipAdDrawable!![0],skipAdDrawable!![1], skipAdDrawable!![2],skipAdDrawable!![3])
                }
            }
            skipAdElement!!.visibility = View.VISIBLE

            // The close listener is attached only now, so tapping the skip element during the
            // countdown does nothing.
            setClickListenerToSkipElement()
        }
    }
    /**
     * Collects the overlay views for viewability: play icon, progress label and sound icon as
     * OTHER, resize icon and call-to-action as VIDEO_CONTROLS. Missing views are left out, so the
     * list can be empty.
     */
    private fun prepareFriendlyObstructions():List<Any>{
        val outstreamObstructions: MutableList<Any> = ArrayList()
        if (adPlayback != null) {
            val outstreamFriendlyObstructions = FriendlyObstructionModel()
            outstreamFriendlyObstructions.obstructingView = adPlayback
            outstreamFriendlyObstructions.purpose = ObstructionPurpose.OTHER
            outstreamObstructions.add(outstreamFriendlyObstructions)
        }
        if (mAdProgress != null) {
            val outstreamFriendlyObstructions = FriendlyObstructionModel()
            outstreamFriendlyObstructions.obstructingView = mAdProgress
            outstreamFriendlyObstructions.purpose = ObstructionPurpose.OTHER
            outstreamObstructions.add(outstreamFriendlyObstructions)
        }
        if (adSoundToggle != null) {
            val outstreamFriendlyObstructions = FriendlyObstructionModel()
            outstreamFriendlyObstructions.obstructingView = adSoundToggle
            outstreamFriendlyObstructions.purpose = ObstructionPurpose.OTHER
            outstreamObstructions.add(outstreamFriendlyObstructions)
        }
        if (adSizeToggle != null) {
            val outstreamFriendlyObstructions = FriendlyObstructionModel()
            outstreamFriendlyObstructions.obstructingView = adSizeToggle
            outstreamFriendlyObstructions.purpose = ObstructionPurpose.VIDEO_CONTROLS
            outstreamObstructions.add(outstreamFriendlyObstructions)
        }
        if (ctaText != null) {
            val outstreamFriendlyObstructions = FriendlyObstructionModel()
            outstreamFriendlyObstructions.obstructingView = ctaText
            outstreamFriendlyObstructions.purpose = ObstructionPurpose.VIDEO_CONTROLS
            outstreamObstructions.add(outstreamFriendlyObstructions)
        }
        return outstreamObstructions
    }


    /**
     * A skip tap closes the ad and reports onClose(true), while closing after completion reports
     * onClose(false).
     */
    private fun setClickListenerToSkipElement(){
        skipAdElement?.setOnClickListener { v ->
            VmaxLogger.showDebugLog("Close ad clicked")
            isAdSkipped = true
            closeAd()
            videoPlayerListener?.onClose(true)
        }
    }

    /**
     * Replaces any running load timer with a new one of mediaLoadTimeout seconds, for example 8
     * gives 8000 ms; the one-second ticks do nothing.
     */
    private fun cancelVideoOnTimeout(){
        if (mVideoFetchTimer != null) {
            mVideoFetchTimer?.cancel()

            mVideoFetchTimer = null
        }
        VmaxLogger.showDebugLog("Starting preparation timeout of $mediaLoadTimeout seconds")

        mVideoFetchTimer = object : CountDownTimer((mediaLoadTimeout * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) { }
            override fun onFinish() {
                // Acts only if the media never prepared: reports the timeout to the event
                // interface, hides and detaches the player, releases it, then sends
                // onPrepareError.
                if(!isOnPrepared) {
                    VmaxLogger.showDebugLog("Outstream Video Timed out ")
                    val vmaxVideoErrorTimeout = VmaxVideoError(402)
                    adEventInterface?.onError(vmaxVideoErrorTimeout)
                    val videoView = exoPlayerController?.getPlayerView()
                    videoView?.visibility = View.INVISIBLE
                    videoAdContainer?.removeView(rootLayout)
                    release()
                    videoPlayerListener?.onPrepareError(vmaxVideoErrorTimeout)
                }
            }
        }.start()
    }


    /**
     * Requests focus on the window's decor view and listens to the accelerometer; on the first
     * reading whose second value is below 6.5 it sets sensor-driven orientation and stops
     * listening.
     */
    class DismissPopupTask internal constructor(private val activity: Activity) : TimerTask() {
        override fun run() {
            activity.window.decorView.requestFocus()
            val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val sensorEventListener: SensorEventListener = object : SensorEventListener {
                override fun onSensorChanged(sensorEvent: SensorEvent) {
                    if (sensorEvent.values[1] < 6.5.toFloat()) {
                        activity.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_SENSOR)
                        sensorManager.unregisterListener(this)
                    }
                }

                override fun onAccuracyChanged(
                    sensor: Sensor,
                    accuracy: Int
                ) {
                }
            }
            sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }
}
