/*
 * Plays one instream video ad in a host container, drawing its controls from a default or
 * caller-supplied layout and reporting progress, skip, click, error and close events to the VAST
 * event interface and the player listener. The caller runs init, then cache to start preparing the
 * media and a load timeout, then show; if preparation has not finished, showing waits until
 * onPrepared. Showing inflates the layout, finds controls by view tag, attaches the player view,
 * registers viewability data and starts playback with a progress tracker. Progress callbacks drive
 * the countdown and the skip state. Completion, skip, timeout and playback errors each remove the
 * layout and notify listeners.
 */
package com.dorvero.ng.videohelper.videoPlayerPlugin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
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

/**
 * Acts as the player plugin, as the listener of its own player controller, and as the playback
 * listener handed to the progress tracker.
 */
class VmaxInstreamExoVPP : VmaxVPP, VmaxExoPlayerController.VmaxExoPlayerListener,
    VmaxMediaPlaybackListener {

    /**
     * Set once by init and required non-null by most later steps.
     */
    private var context: Context? = null
    private var rootLayout: ViewGroup? = null
    private var adDetailsLayout: RelativeLayout? = null
    private var adEventInterface: VmaxVastAdEventInterface? = null
    /**
     * Kept from cache; nothing in this class reads it back.
     */
    private var adMarkup: String? = null
    private var ctaText: TextView? = null
    /**
     * Switched on by isCtaUrlAvailable() and read in showControls to decide whether the CTA view
     * is shown.
     */
    private var isCtaUrlAvailable: Boolean = false
    private var adSizeToggle: ImageView? = null
    private var adSoundToggle: ImageView? = null
    private var adPlayback: ImageView? = null
    /**
     * Holds the pending auto-hide of the playback icon so that a tap on the root layout can cancel
     * it.
     */
    private var adPlayBackVisibilityHandler: Handler? = null
    private var mAdProgress: TextView? = null
    private var mVideoProgressBar: ProgressBar? = null
    private var exoPlayerController: VmaxExoPlayerController? = null
    private var podCountView: TextView? = null
    /**
     * The playback icon's image, taken from its drawable in setLayout and shown while the ad
     * plays.
     */
    private var pauseDrawable: Drawable? = null
    /**
     * Taken from the playback icon's background in setLayout and shown while the ad is paused.
     */
    private var playDrawable: Drawable? = null
    /**
     * The volume icon's drawable in the layout doubles as the muted image, and its background as
     * the unmuted image.
     */
    private var muteDrawable: Drawable? = null
    private var unmuteDrawable: Drawable? = null
    private var expandDrawable: Drawable? = null
    private var collapseDrawable: Drawable? = null
    /**
     * Created anew on each startVideo and dropped on release.
     */
    private var playbackTracker: VmaxVideoPlaybackTracker? = null
    private var skipAdElement: TextView? = null
    private var isFullscreen = false
    private var enableVideoReply = false
    /**
     * Starts true because startVideo plays right away; the playback icon's click handler reads it
     * to pick pause or resume.
     */
    private var isAdPlaying = true
    /**
     * Together with videoAlreadyResumed, makes repeated pause() or resume() calls no-ops until the
     * other one runs; both start false, so the first call of either goes through.
     */
    private var videoAlreadyPaused = false
    private var videoAlreadyResumed = false
    private var mVideoPlayCompletedOnce = false
    /**
     * Becomes true only in startVideo once the player view exists; errors after that are reported
     * as render errors, and mute changes are reported as events.
     */
    private var isPlaybackStarted = false
    /**
     * Seconds the playback icon stays visible after it is revealed. setLayout keeps 1 to 4 and
     * stores -1 otherwise, and -1 turns off tap-to-toggle and auto-hide.
     */
    private var adPlayBackVisibilityInSec: Int? = null
    private var mVideoFetchTimer: CountDownTimer? = null
    private var popupWindow: PopupWindow? = null
    private var isOnPrepared: Boolean = false
    private var isInterstitialAd = false
    private val adIndex = -1
    private val podSize = -1
    private var isMuted: Boolean = false
    /**
     * Set when the load timer expires first, so a late onPrepared is ignored.
     */
    private var isPrepareTimedOut: Boolean = false
    private var isAdSkipped: Boolean = false
    /**
     * Skip offset in seconds: 0 makes the ad skippable at the first progress update, and -1 (set
     * in onPrepared) turns off skipping.
     */
    private var skipDelay: Long = 0
    /**
     * The skip element's original layout text, kept as the countdown template.
     */
    private var skipAfterText: String = ""
    private var adText: TextView? = null
    private var shouldShowProgressUp: Boolean = false
    /**
     * Set when show() runs before preparation ends, so onPrepared shows the ad instead of
     * reporting readiness.
     */
    private var shouldShowWhenPrepared: Boolean = false
    private var vmaxEachAd: VmaxEachAd? = null
    /**
     * Becomes true once and then guards onAdSkippable, and the skip element takes focus only while
     * it is true.
     */
    private var onAdSkippable: Boolean = false
    private var videoAdContainer: ViewGroup? = null
    /**
     * Compound drawables saved from the skip element in setLayout, in start/top/end/bottom order
     * when RTL is enabled and left/top/right/bottom order when it is not.
     */
    private var skipAdDrawable: Array<Drawable?>? = null
    /**
     * -1 means the built-in layout; any other value is inflated as a layout resource.
     */
    private var adLayoutId: Int = -1
    private var isDefaultLayout = true
    /**
     * Media load limit in seconds; a null from setMediaLoadTimeout falls back to 8.
     */
    private var mediaLoadTimeout = 8
    private var videoPlayerListener: VmaxVideoPlayerListener? = null


    /**
     * Creates the player controller and registers this plugin for its prepared, error and
     * completion callbacks. A null context fails here at the non-null assertion.
     */
    override fun init(context: Context?) {
        this.context = context
        exoPlayerController = VmaxExoPlayerController(context!!)
        exoPlayerController?.setExoPlayerListener(this@VmaxInstreamExoVPP)
    }

    /**
     * A missing ad gives error 406 to both listeners, and no player is prepared. Otherwise the
     * skip delay and event interface are taken from the ad, and the timeout starts before prepare
     * so that a stalled load still ends in an error.
     */
    override fun cache(adMarkup: String?, vmaxEachAd: VmaxEachAd?) {
        if (vmaxEachAd == null) {
            val videoError = VmaxVideoError(406, "Internal error occurred")
            adEventInterface?.onError(videoError)
            videoPlayerListener?.onPrepareError(videoError)
        } else {
            this.adMarkup = adMarkup
            this.vmaxEachAd = vmaxEachAd
            val mediaUrl = vmaxEachAd.mediaUrl
            this.skipDelay = vmaxEachAd.skipDelay.toLong()
            this.adEventInterface = vmaxEachAd.vmaxVastAdEventInterface
            cancelVideoOnTimeout()
            VmaxLogger.showDebugLog("VmaxInstreamExoVPP :: preparing media3 exo player")
            // The trim removes every leading or trailing character whose code is at or below a
            // space, which covers whitespace and control characters, before the URL is parsed.
            exoPlayerController!!.prepareExoPlayer(Uri.parse(mediaUrl!!.trim { it <= ' ' }), vmaxEachAd.mediaType)
        }
    }

    /**
     * An adLayoutId of -1 selects the built-in layout. The ad is drawn now if the media is ready,
     * otherwise onPrepared draws it.
     */
    override fun show(videoAdContainer: ViewGroup?, adLayoutId: Int) {
        this.videoAdContainer = videoAdContainer
        this.adLayoutId = adLayoutId
        isDefaultLayout = (adLayoutId == -1)
        if (isOnPrepared) {
            showAd()
        } else {
            shouldShowWhenPrepared = true
        }
    }

    /**
     * setLayout must run first because the key listeners, viewability details and obstruction list
     * all read views it creates. The listener hears onRendered before playback starts.
     */
    private fun showAd() {
        setLayout()
        if (Utility.isTelevision(context!!)) {
            setKeyListener()
        }
        adEventInterface!!.setViewabilityAdDetails(videoAdContainer as View, vmaxEachAd!!.skipDelay, exoPlayerController!!.getDuration())
        val omidVersion: String? = Utility.getOmidVersionIfPresent()
        // Friendly obstructions are registered only when a non-empty OMID version is reported.
        if (omidVersion != null && omidVersion.length != 0) {
            adEventInterface!!.addFriendlyObstructions(prepareFriendlyObstructions())
        }
        videoPlayerListener?.onRendered()
        startVideo()
    }

    /**
     * Returns -1 when there is no controller or the player is not playing, so a paused ad reports
     * -1 rather than its position.
     */
    override fun getCurrentPosition(): Long {
        exoPlayerController?.let {
            if (it.isPlaying()) {
                return it.getCurrentPosition()
            }
        }
        return -1
    }

    override fun getDuration(): Long {
        return exoPlayerController?.getDuration() ?: -1
    }

    override fun isInterstitialAd() {
        isInterstitialAd = true
    }

    override fun isCtaUrlAvailable() {
        isCtaUrlAvailable = true
    }

    /**
     * Exceptions are caught and dropped, so a failure such as a null container ends the method
     * before onAdSkipped and onClose are sent. The skip event carries the player position and is
     * sent only when the skip element set isAdSkipped.
     */
    override fun closeAd() {
        try {
            playbackTracker?.stopPlaybackTracking()
            exoPlayerController?.pause()
            videoAdContainer!!.removeView(rootLayout)
            if (isAdSkipped && adEventInterface != null) {
                adEventInterface?.onAdSkipped(exoPlayerController!!.getCurrentPosition())
            }
            adEventInterface?.onClose()
        } catch (ignored: Exception) {
        }
    }

    override fun setVideoPlayerListener(videoPlayerListener: VmaxVideoPlayerListener?) {
        this.videoPlayerListener = videoPlayerListener
    }

    /**
     * Cancels the load timer, drops the tracker, then closes and releases the player. Views stay
     * attached; callers remove the root layout themselves.
     */
    override fun release() {
        mVideoFetchTimer?.cancel()
        mVideoFetchTimer = null
        playbackTracker = null
        exoPlayerController?.let {
            it.close()
            it.release()
        }
    }

    override fun enableVideoReplay() {
        enableVideoReply = true
    }

    /**
     * Only updates the resize icon and the fullscreen event; no view sizes are changed here.
     */
    override fun expandAd() {
        isFullscreen = true
        adSizeToggle?.setImageDrawable(collapseDrawable)
        adEventInterface?.onFullscreen()
    }

    override fun collapseAd() {
        isFullscreen = false
        adSizeToggle?.setImageDrawable(expandDrawable)
        adEventInterface?.onExitFullscreen()
    }

    override fun setMediaLoadTimeout(mediaLoadTimeout: Int?) {
        this.mediaLoadTimeout = mediaLoadTimeout ?: 8
    }

    /**
     * Same reporting as a tap on the CTA view: listener first, then the event interface;
     * exceptions are dropped.
     */
    override fun clickAd() {
        try {
            videoPlayerListener?.onClicked()
            adEventInterface?.onClick(context)
        } catch (ignored: Exception) {
        }
    }

    override fun isPrepared(): Boolean {
        return isOnPrepared
    }

    /**
     * Replaces any running timer with a new countdown of mediaLoadTimeout seconds, for example 8
     * seconds gives 8000 ms. Ticks are ignored.
     */
    private fun cancelVideoOnTimeout() {
        if (mVideoFetchTimer != null) {
            mVideoFetchTimer?.cancel()
            mVideoFetchTimer = null
        }
        VmaxLogger.showDebugLog("Starting preparation timeout of $mediaLoadTimeout seconds")
        mVideoFetchTimer = object : CountDownTimer((mediaLoadTimeout * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // Acts only if preparation has not finished. It reports error 402, hides the
                // player view, removes the layout and releases the player before notifying the
                // listener.
                if (!isOnPrepared) {
                    VmaxLogger.showDebugLog("Instream Video Timed out ")
                    isPrepareTimedOut = true
                    val videoError = VmaxVideoError(402)
                    adEventInterface?.onError(videoError)
                    exoPlayerController?.getPlayerView()?.visibility = View.INVISIBLE
                    videoAdContainer?.removeView(rootLayout)
                    release()
                    videoPlayerListener?.onPrepareError(videoError)
                }
            }
        }.start()
    }

    /**
     * On the built-in layout, the root takes focus and every control sends its keys to
     * handleKeyEvent tagged with its Element. A custom layout only gets focus on the player view.
     * A missing tagged view throws at an assertion and is logged.
     */
    private fun setKeyListener() {
        try {
            if(isDefaultLayout) {
                rootLayout!!.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    setOnKeyListener { _, _, keyEvent ->
                        handleKeyEvent(Element.ROOT_LAYOUT, keyEvent)
                    }
                }
                adPlayback!!.setOnKeyListener { _, _, keyEvent ->
                    handleKeyEvent(Element.PLAYBACK_ICON, keyEvent)
                }
                ctaText!!.setOnKeyListener { _, _, keyEvent ->
                    handleKeyEvent(Element.CTA_TEXTVIEW, keyEvent)
                }
                skipAdElement!!.setOnKeyListener { _, _, keyEvent ->
                    handleKeyEvent(Element.SKIP_TEXTVIEW, keyEvent)
                }
            }
            else
                exoPlayerController!!.getPlayerView()?.requestFocus()
        }catch (e: Exception){
            VmaxLogger.showErrorLog("InstreamExoVPP :: Error in setKeyListener()")
        }
    }

    /**
     * Handles only key-down events. Arrow keys move focus between the playback icon (up), the CTA
     * (left) and the skip element (right, and down unless it came from the CTA). The skip element
     * takes focus only after skipping is allowed. Arrow keys are consumed, while center and other
     * keys return false and pass on.
     */
    private fun handleKeyEvent(element: Element, keyEvent: KeyEvent): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Shows the icon and sets a new delayed hide. When the hide runs and the icon
                    // still has focus, focus goes back to the root layout.
                    fadeInAdPlayback()
                    adPlayback!!.requestFocus()
                    adPlayBackVisibilityHandler = Handler()
                    adPlayBackVisibilityHandler?.postDelayed({
                        if (adPlayback!!.visibility == View.VISIBLE) {
                            fadeOutAdPlayback()
                            if (adPlayback!!.isFocused) {
                                rootLayout!!.requestFocus()
                            }
                        }
                    }, adPlayBackVisibilityInSec!! * 1000L)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (element != Element.CTA_TEXTVIEW && onAdSkippable) {
                        skipAdElement!!.requestFocus()
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    ctaText!!.requestFocus()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (onAdSkippable) {
                        skipAdElement!!.requestFocus()
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    VmaxLogger.showDebugLog("##### KEYCODE_DPAD_CENTER: element: $element")
                }
                else -> {}
            }
        }
        return false
    }

    /**
     * Runs at most once per ad. On a TV with the built-in layout, the skip element becomes opaque
     * and gets focus after 100 ms. The skippable-state event is sent only when a positive delay
     * was counted down, not when skipping was allowed from the start.
     */
    private fun onAdSkippable() {
        if (onAdSkippable) return
        onAdSkippable = true
        if (Utility.isTelevision(context!!) && isDefaultLayout) {
            skipAdElement!!.alpha = 1.0f
            if (!skipAdElement!!.isFocused) {
                Handler().postDelayed({ skipAdElement!!.requestFocus() }, 100)
            }
        }
        if (skipDelay > 0 && adEventInterface != null) {
            adEventInterface?.onSkippableStateChange()
        }
        if (skipAdElement != null) {
            // A non-empty content description replaces the countdown text, so layouts can set the
            // final skip label there.
            if (skipAdElement?.contentDescription != null) {
                val csSkipAd = skipAdElement?.contentDescription.toString()
                if (!TextUtils.isEmpty(csSkipAd)) {
                    skipAdElement?.text = csSkipAd
                }
            }
            // Puts back the icons removed in setLayout, using the setter that matches the saved
            // order, and sets the label to "Skip", which overrides any content-description text.
            if (skipAdDrawable != null) {
                if (Utility.isRTLSupportEnabled(context!!)) {
                    skipAdElement?.setCompoundDrawablesRelative(
                        skipAdDrawable!![0], skipAdDrawable!![1],
                        skipAdDrawable!![2], skipAdDrawable!![3]
                    )
                } else {
                    skipAdElement?.setCompoundDrawables(
                        skipAdDrawable!![0], skipAdDrawable!![1],
                        skipAdDrawable!![2], skipAdDrawable!![3]
                    )
                }
                skipAdElement?.text = "Skip"
            }
            skipAdElement?.visibility = View.VISIBLE
            // The click listener is attached only now, so taps during the countdown do nothing.
            setClickListenerToSkipElement()
        }
    }

    /**
     * Controls become visible even when there is no player view. Playback, tracking and the
     * started flag follow only when the player view exists.
     */
    override fun startVideo() {
        showControls()
        if (exoPlayerController!!.getPlayerView() != null) {
            adEventInterface?.onRender()
            exoPlayerController!!.start()
            // The tracker is given this plugin as its media source and gets the event interface
            // for its reports.
            playbackTracker = VmaxVideoPlaybackTracker(this)
            playbackTracker?.setVastAdEventInterface(adEventInterface)
            playbackTracker?.startPlaybackTracking()
            isPlaybackStarted = true
            popupWindow =
                PopupWindow(videoAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    override fun muteWhenStart() {
    }

    /**
     * Converts a position and duration in milliseconds into bar percent, a time label and the skip
     * state. For example, 3000 of 12000 sets the bar to 25, and the label reads 0:03/0:12 style
     * text when counting up or the remaining 9 seconds when counting down, as formatted by
     * Utility.formatSeconds.
     */
    override fun onProgressUpdate(currentPosition: Long, duration: Long) {
        if (currentPosition > duration) return
        if (mVideoProgressBar != null) {
            val p = ((currentPosition * 100) / duration).toInt()
            mVideoProgressBar?.progress = p
        }
        if (mAdProgress != null) {
            if (shouldShowProgressUp) {
                val formatCurrentTime = Utility.formatSeconds(currentPosition / 1000)
                val formatTotalTime = Utility.formatSeconds(duration / 1000)
                mAdProgress?.text = "$formatCurrentTime/$formatTotalTime"
            } else {
                val remainTime = (duration - currentPosition) / 1000
                val formatRemainTime = Utility.formatSeconds(remainTime)
                mAdProgress?.text = formatRemainTime
            }
        }
        // A negative skipDelay skips all skip handling. Zero makes the ad skippable at once.
        // Otherwise, whole elapsed seconds are compared with the delay.
        if (skipDelay >= 0) {
            if (skipDelay == 0L) {
                onAdSkippable()
                return
            }
            val t = currentPosition.toInt() / 1000
            if (t < 0) return
            if (t < skipDelay) {
                // With skipDelay 5 at 2300 ms, t is 2 and showTime is 3. A template containing
                // SKIP_COUNTER gets 3 in its place, any other non-empty template gets " 3"
                // appended, and an empty one shows just "3".
                val showTime = skipDelay.toInt() - t
                if (skipAdElement != null) {
                    val tvText: String = if (skipAdElement!!.text != null) {
                        if (TextUtils.isEmpty(skipAfterText))
                            "$showTime"
                        else {
                            if (skipAfterText.contains("SKIP_COUNTER")) {
                                skipAfterText.replace("SKIP_COUNTER", "$showTime")
                            } else
                                "$skipAfterText $showTime"
                        }
                    } else {
                        "$showTime"
                    }

                    skipAdElement?.text = tvText
                    skipAdElement?.visibility = View.VISIBLE
                }
            } else
                onAdSkippable()
        }
    }

    /**
     * isAdSkipped is set before closeAd so that closeAd sends onAdSkipped; the listener then gets
     * onClose(true).
     */
    private fun setClickListenerToSkipElement() {
        skipAdElement?.setOnClickListener {
            VmaxLogger.showDebugLog("Ad Skipped")
            isAdSkipped = true
            closeAd()
            videoPlayerListener?.onClose(true)
        }
    }

    /**
     * Also stops progress tracking, so countdown and progress stop moving while paused. The
     * playback icon switches to its play image.
     */
    override fun pause() {
        if (videoAlreadyPaused) return
        VmaxLogger.showDebugLog("VmaxInstreamExoVPP :: pause()")
        isAdPlaying = false
        adPlayback?.setImageDrawable(playDrawable)
        playbackTracker?.stopPlaybackTracking()
        exoPlayerController?.pause()
        adEventInterface?.onPause()
        videoAlreadyPaused = true
        videoAlreadyResumed = false
    }

    /**
     * Restarts the player and tracking and puts the pause image back on the playback icon.
     */
    override fun resume() {
        if (videoAlreadyResumed) return
        VmaxLogger.showDebugLog("VmaxInstreamExoVPP :: resume()")
        isAdPlaying = true
        adPlayback?.setImageDrawable(pauseDrawable)
        exoPlayerController?.resume()
        playbackTracker?.startPlaybackTracking()
        adEventInterface?.onResume()
        videoAlreadyPaused = false
        videoAlreadyResumed = true
    }

    /**
     * Ignored if already prepared or if the timeout has fired. isOnPrepared is set before the
     * timer is finished by hand, so that onFinish call does nothing.
     */
    override fun onPrepared() {
        if (isOnPrepared) return
        if (isPrepareTimedOut) return
        VmaxLogger.showDebugLog("Instream Ad : onPrepared()")
        isOnPrepared = true
        try {
            if (mVideoFetchTimer != null) {
                mVideoFetchTimer?.onFinish()
                mVideoFetchTimer?.cancel()
                mVideoFetchTimer = null
            }
        } catch (ignored: Exception) {
        }
        /* Skip delay is disabled when it is not shorter than the media duration */
        if (skipDelay >= (exoPlayerController!!.getDuration() / 1000)) {
            skipDelay = -1
        }
        if (shouldShowWhenPrepared) {
            showAd()
        } else
            videoPlayerListener?.onPrepared()
    }

    /**
     * Uses the media3 error code and name when an exception is given, and code 406 when it is
     * null. The listener hears a prepare error before playback starts and a render error after.
     */
    override fun onError(playbackException: PlaybackException?) {
        try {
            val videoError = if (playbackException != null) {
                VmaxVideoError(
                    playbackException.errorCode,
                    "Ad playback error - PlayerCode : ${playbackException.getErrorCodeName()}")
            } else {
                VmaxVideoError(406, "Ad playback error")
            }
            adEventInterface?.onError(videoError)
            exoPlayerController?.getPlayerView()?.visibility = View.INVISIBLE
            // indexOfChild returns -1 when the layout is not attached, so removal is tried only
            // for an attached layout.
            if (rootLayout != null && videoAdContainer?.indexOfChild(rootLayout) != -1) {
                videoAdContainer?.removeView(rootLayout)
            }
            if (!isPlaybackStarted)
                videoPlayerListener?.onPrepareError(videoError)
            else
                videoPlayerListener?.onRenderError(videoError)

            release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The close reported after completion carries false, which separates it from the skip path
     * that reports true.
     */
    override fun onComplete() {
        if (!mVideoPlayCompletedOnce)
            mVideoPlayCompletedOnce = true
        adEventInterface?.onComplete()
        closeAd()
        videoPlayerListener?.onClose(false)
    }

    /**
     * Inflates the layout, finds each control by view tag, and copies images from each icon's
     * drawable and background into the state icons. It then attaches the player view and the root
     * layout to the container and applies the app-wide mute state. Every control is optional; any
     * exception is printed and leaves the layout partly built.
     */
    private fun setLayout() {
        try {
            val inflater: LayoutInflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // The built-in layouts are looked up by resource name, with a separate one for
            // televisions.
            rootLayout = if(isDefaultLayout) {
                if(Utility.isTelevision(context!!)){
                    val defaultTVLayoutId = context!!.resources.getIdentifier("vmax_default_tv_instream_video_layout",
                        "layout", context!!.packageName)
                    inflater.inflate(defaultTVLayoutId, null) as ViewGroup
                }
                else{
                    val defaultLayoutId = context!!.resources.getIdentifier("vmax_default_instream_video_layout",
                        "layout", context!!.packageName)
                    inflater.inflate(defaultLayoutId, null) as ViewGroup
                }
            }
            else {
                inflater.inflate(adLayoutId, null) as ViewGroup
            }

            VmaxLogger.showDebugLog("rootLayout: $rootLayout")

            /** find and set AD progress count view */
            mAdProgress = rootLayout?.findViewWithTag("VideoAdProgressCount")
            if (mAdProgress != null) {
                if (mAdProgress?.contentDescription != null) {
                    // The content description "VideoAdProgressCountUp", matched without case,
                    // switches the label from remaining time to elapsed/total time.
                    if (mAdProgress?.contentDescription.toString().equals("VideoAdProgressCountUp", ignoreCase = true)) {
                        shouldShowProgressUp = true
                    }
                }
            }

            /** Find and set AD progressbar view */
            mVideoProgressBar = rootLayout?.findViewWithTag("VideoAdProgressBar")
            mVideoProgressBar?.progress = 0

            /** Find and set AD label view */
            adText = rootLayout?.findViewWithTag("VastAdProgressLabel")

            /** Find and set AD pod count view */
            podCountView = rootLayout?.findViewWithTag("VideoAdPodCount")
            // The pod label such as "2 of 3" appears only when both the index and the size are
            // positive.
            if (podCountView != null && adIndex > 0 && podSize > 0) {
                podCountView?.text = "$adIndex of $podSize"
                podCountView?.visibility = View.VISIBLE
            }

            /** Find and set AD CTA view */
            ctaText = rootLayout?.findViewWithTag("VideoAdCTA")
            if (ctaText != null) {
                ctaText?.setOnClickListener {
                    try {
                        videoPlayerListener?.onClicked()
                        adEventInterface?.onClick(context)
                    } catch (ignored: Exception) {
                    }
                }
            }

            /** Find and set AD details layout view */
            adDetailsLayout = rootLayout?.findViewById(
                context!!.resources.getIdentifier("adDetailsLayout", "id", context!!.packageName)
            )

            /** find and set AD play back view */
            adPlayback = rootLayout?.findViewWithTag("VideoAdPlaybackIcon")
            
            var adPlaybackVisibilityInSecString: String? = null
            adPlayback?.apply {
                // The icon's image becomes the pause image and its background the play image.
                // Clearing the background means only one image shows at a time.
                pauseDrawable = drawable
                playDrawable = background
                background = null
                setOnClickListener {
                    if (isAdPlaying) {
                        isAdPlaying = false
                        pause()
                    } else {
                        isAdPlaying = true
                        resume()
                    }
                }
                // The content description is read as the visibility time of the playback icon.
                if (contentDescription != null)
                    adPlaybackVisibilityInSecString = adPlayback?.contentDescription.toString()
            }
            // Keeps only whole numbers 1 to 4: "3" gives 3, while "5", "0" or text that is not a
            // number gives -1.
            adPlayBackVisibilityInSec = if (adPlaybackVisibilityInSecString?.toIntOrNull() != null && adPlaybackVisibilityInSecString?.toInt()!! > 0 && adPlaybackVisibilityInSecString?.toInt()!! < 5) {
                adPlaybackVisibilityInSecString?.toInt()
            } else {
                -1
            }
            
            /** Find and set AD resize view */
            adSizeToggle = rootLayout?.findViewWithTag("VideoAdResizeIcon")
            // The resize control is hidden on televisions.
            if (Utility.isTelevision(context!!)) {
                adSizeToggle?.visibility = View.GONE
            }
            adSizeToggle?.apply {
                expandDrawable = drawable
                collapseDrawable = background
                background = null
                // Keeps the fullscreen icon state the same if expandAd ran before the layout was
                // built.
                if (isFullscreen) {
                    setImageDrawable(collapseDrawable)
                    isFullscreen = true
                } else {
                    setImageDrawable(expandDrawable)
                }
                setOnClickListener {
                    if (isFullscreen) {
                        isFullscreen = false
                        adSizeToggle!!.setImageDrawable(expandDrawable)
                        adEventInterface?.onExitFullscreen()
                    } else {
                        isFullscreen = true
                        adSizeToggle!!.setImageDrawable(collapseDrawable)
                        adEventInterface?.onFullscreen()
                    }
                }
            }

            /** Find and set AD mute/un mute view */
            adSoundToggle = rootLayout?.findViewWithTag("VideoAdVolumeIcon")
            adSoundToggle?.also {
                muteDrawable = it.drawable
                unmuteDrawable = it.background
                it.background = null
                // Flips the app-wide mute flag in VmaxManager and then applies it: muteState 1
                // unmutes when currently muted, 0 mutes otherwise.
                it.setOnClickListener {
                    val muteState: Int
                    if (isMuted) {
                        VmaxManager.getInstance()!!.isAppMuted = false
                        muteState = 1
                    } else {
                        VmaxManager.getInstance()!!.isAppMuted = true
                        muteState = 0
                    }
                    toggleVolume(muteState)
                }
            }

            /** find and  set Skip element text view */
            skipAdElement = rootLayout?.findViewWithTag("VideoAdSkipElement")
            // The skip element's text becomes the countdown template. Its icons are saved and then
            // cleared, so they appear only once skipping is allowed.
            skipAdElement?.apply {
                // The relative array is start/top/end/bottom. The plain array is
                // left/top/right/bottom. Each is later set back through its matching setter.
                skipAdDrawable = if (Utility.isRTLSupportEnabled(this@VmaxInstreamExoVPP.context!!)) {
                    VmaxLogger.showErrorLog("RTL support is enabled")
                    compoundDrawablesRelative
                } else {
                    VmaxLogger.showErrorLog("RTL support is disabled")
                    compoundDrawables
                }

                if (text != null) {
                    skipAfterText = text.toString()
                }
                setCompoundDrawables(null, null, null, null)
            }

            /** Find and set AD CTA text view */
            ctaText = rootLayout?.findViewWithTag("VideoAdCTA")

            /** Set up player volume and focus */
            exoPlayerController?.apply {
                setVolume(1f)
                getPlayerView()?.isFocusable = true
                getPlayerView()?.isFocusableInTouchMode = true
            }

            /* ad layout for playing video */
            val adLayout = rootLayout?.findViewWithTag<ViewGroup>("VideoAdPlayerContainer")
            VmaxLogger.showDebugLog("adLayout: $adLayout")
            // The player view fills and centers in the container tagged VideoAdPlayerContainer;
            // without that container, the video is not attached.
            if (adLayout != null && exoPlayerController!!.getPlayerView() != null) {
                val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                )
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                adLayout.addView(exoPlayerController!!.getPlayerView(), params)
            }

            val para = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            videoAdContainer!!.addView(rootLayout, para)
            // A tap toggles the playback icon unless its visibility time is -1. Hiding cancels any
            // pending auto-hide, while showing it schedules a new one after the configured
            // seconds.
            rootLayout?.setOnClickListener {
                if (adPlayBackVisibilityInSec == null || adPlayBackVisibilityInSec != -1) {
                    if (adPlayback!!.visibility == View.VISIBLE) {
                        fadeOutAdPlayback()
                        adPlayback!!.visibility = View.GONE
                        if (adPlayBackVisibilityHandler != null) {
                            adPlayBackVisibilityHandler!!.removeCallbacksAndMessages(null)
                            adPlayBackVisibilityHandler = null
                        }
                    } else {
                        fadeInAdPlayback()
                        if (Utility.isTelevision(context!!) && isDefaultLayout) {
                            adPlayback!!.requestFocus()
                        }
                        adPlayBackVisibilityHandler = Handler()
                        adPlayBackVisibilityHandler?.postDelayed({
                            if (adPlayback!!.visibility == View.VISIBLE) {
                                fadeOutAdPlayback()
                                if (Utility.isTelevision(context!!) && isDefaultLayout) {
                                    if (adPlayback!!.isFocused) {
                                        rootLayout!!.requestFocus()
                                    }
                                }
                            }
                        }, adPlayBackVisibilityInSec!! * 1000L)
                    }
                }
            }

            /** Set mute/unmute state */
            if (VmaxManager.getInstance()!!.isAppMuted != null)
                isMuted = VmaxManager.getInstance()!!.isAppMuted!!

            // This runs before startVideo sets isPlaybackStarted, so applying the start volume
            // sends no mute or unmute event.
            if (isMuted) {
                toggleVolume(0)
            }
            else {
                toggleVolume(1)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The view becomes visible as the 500 ms fade starts, so it is clickable during the animation.
     */
    private fun fadeInAdPlayback() {
        val fadeIn: Animation = AlphaAnimation(0f, 1f)
        fadeIn.duration = 500L
        adPlayback!!.startAnimation(fadeIn)
        adPlayback!!.visibility = View.VISIBLE
    }

    /**
     * Sets GONE right after starting the 500 ms fade-out.
     */
    private fun fadeOutAdPlayback() {
        val fadeOut: Animation = AlphaAnimation(1f, 0f)
        fadeOut.duration = 500L
        if(adPlayback != null) {
            adPlayback?.startAnimation(fadeOut)
            adPlayback?.visibility = View.GONE
        }
    }

    /**
     * Lists each control that exists as a friendly obstruction. Playback icon, progress label and
     * volume icon are marked OTHER; resize icon and CTA are marked VIDEO_CONTROLS. The list is
     * empty if none was found.
     */
    private fun prepareFriendlyObstructions(): List<Any> {
        val obstructionList : MutableList<Any> = mutableListOf()

        adPlayback?.let {
            obstructionList.add(FriendlyObstructionModel().apply {
                obstructingView = it
                purpose = ObstructionPurpose.OTHER
            })
        }
        mAdProgress?.let {
            obstructionList.add(FriendlyObstructionModel().apply {
                obstructingView = it
                purpose = ObstructionPurpose.OTHER
            })
        }
        adSoundToggle?.let {
            obstructionList.add(FriendlyObstructionModel().apply {
                obstructingView = it
                purpose = ObstructionPurpose.OTHER
            })
        }
        adSizeToggle?.let {
            obstructionList.add(FriendlyObstructionModel().apply {
                obstructingView = it
                purpose = ObstructionPurpose.VIDEO_CONTROLS
            })
        }
        ctaText?.let {
            obstructionList.add(FriendlyObstructionModel().apply {
                obstructingView = it
                purpose = ObstructionPurpose.VIDEO_CONTROLS
            })
        }

        VmaxLogger.showDebugLog("obstructionList #### ${obstructionList.size}")
        return obstructionList
    }

    /**
     * Shows every found control. The playback icon is faded out at once unless its visibility time
     * is -1, in which case it stays visible.
     */
    private fun showControls() {
        rootLayout!!.visibility = View.VISIBLE
        if (mAdProgress != null) {
            mAdProgress?.visibility = View.VISIBLE
        }
        if (adPlayback != null) {
            adPlayback?.visibility = View.VISIBLE

            if (adPlayBackVisibilityInSec == null || adPlayBackVisibilityInSec != -1) {
                fadeOutAdPlayback()
            }
        }
        if (adDetailsLayout != null) {
            adDetailsLayout?.visibility = View.VISIBLE
        }
        if (adText != null) {
            adText?.visibility = View.VISIBLE
        }
        if (ctaText != null) {
            VmaxLogger.showDebugLog("Cta URL available : $isCtaUrlAvailable")
            if (isCtaUrlAvailable) {
                ctaText?.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the CTA's space in the layout when there is no
                // CTA URL.
                ctaText?.visibility = View.INVISIBLE
            }
        }
        if (mVideoProgressBar != null) {
            mVideoProgressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * 0 mutes and 1 unmutes; other values do nothing. isMuted changes even without a controller,
     * while icon, volume and mute events need a controller, and events also need playback to have
     * started.
     */
    private fun toggleVolume(mute: Int) {
        VmaxLogger.showDebugLog("Toggle Volume :: $mute")
        when (mute) {
            0 -> {
                if (exoPlayerController != null) {
                    exoPlayerController?.setVolume(0f)
                    adSoundToggle?.visibility = View.VISIBLE
                    adSoundToggle?.setImageDrawable(muteDrawable)
                    if (isPlaybackStarted) adEventInterface?.onMute(0f)
                }
                isMuted = true
            }
            1 -> {
                if (exoPlayerController != null) {
                    exoPlayerController?.setVolume(1f)
                    adSoundToggle?.visibility = View.VISIBLE
                    adSoundToggle?.setImageDrawable(unmuteDrawable)
                    if (isPlaybackStarted) adEventInterface?.onUnmute(1f)
                }
                isMuted = false
            }
        }
    }

    /**
     * Tells handleKeyEvent which view received a key, so down-arrow presses from the CTA can be
     * left alone.
     */
    enum class Element {
        ROOT_LAYOUT, PLAYBACK_ICON, CTA_TEXTVIEW, SKIP_TEXTVIEW
    }
}
