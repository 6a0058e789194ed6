/*
 * Wraps FCVideoPlayer as a React Native view. It forwards each player event to JavaScript through
 * RCTEventEmitter, makes its children fill its measured size, and follows host resume, pause and
 * destroy. Lifecycle callbacks arrive only after onInstanceCreated registers the listener.
 * onHostDestroy and onInstanceDropped remove it. While hasHaptikSdk() is true and
 * isHaptikSdkBlocked() is false, progress events are thinned out before they reach JavaScript.
 */
package jp.alneren.fancodeplayer

import android.content.Context
import android.util.Log
import androidx.core.view.ViewCompat
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.alneren.video.FCVideoPlayer
import common.PlayerEvent
import common.VideoSourceConverter

class RNFCVideoPlayer(context: Context, applicationContext: ReactApplicationContext): FCVideoPlayer(context), LifecycleEventListener{

    /**
     * stallCount counts forwarded progress events up to threshold + 1. counter counts progress
     * events dropped since the last forwarded one.
     */
    private var stallCount = 0
    private var counter = 0
    private var lastSeekable = false
    private val reactContext = applicationContext
    private val maxCount = 10
    private val threshold = 3

    init {
        setLoggingEnabled(false)
    }

    override fun onViewUpdated() {
        super.onViewUpdated()
        requestLayout()
        manuallyLayoutChildren()
        ViewCompat.setTranslationZ(this, 9999f)
    }

    override fun onVideoEvent(videoEvent: PlayerEvent) {
        super.onVideoEvent(videoEvent)
        val context = context as ReactContext

        if (hasHaptikSdk() && !isHaptikSdkBlocked()) {
            if (videoEvent.type == "progress") {
                // Example: after a pause, the first four progress events pass and stallCount
                // reaches 4. After that, while isSeekable() keeps its value, ten events are
                // dropped and the eleventh passes, so one in eleven reaches JavaScript. A change
                // in isSeekable() lets an event through at once. A dropped event skips both the
                // relayout and the JavaScript emission.
                if (lastSeekable == isSeekable() && counter < maxCount && stallCount > threshold) {
                    counter++
                    return
                }
                if (stallCount <= threshold) {
                    stallCount++
                }
                counter = 0
                lastSeekable = isSeekable()
            }
            if (videoEvent.type == "pause") {
                stallCount = 0
            }
        }

        if (videoEvent.type == "adStarted" || videoEvent.type == "adBreakStarted" || videoEvent.type == "adBreakEnded" || videoEvent.type == "adEnded" || videoEvent.type == "video_loaded" || videoEvent.type == "didSetVideo" || videoEvent.type == "play" || videoEvent.type == "onFirstFrameRendered" || videoEvent.type == "pause"){
            manuallyLayoutChildren()
        }

        // The event's data map gets its type added. It is sent with the event type as the event
        // name, addressed to this view's id.
        val map = VideoSourceConverter.toWritableMap(videoEvent.data()).apply { putString("type", videoEvent.type) }
        context.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(id, videoEvent.type, map)

    }

    override fun onInstanceCreated() {
        logEvent(Log.INFO, "onInstanceCreated")
        requestLayout()
        manuallyLayoutChildren()
        ViewCompat.setTranslationZ(this, 9999f)
        reactContext.addLifecycleEventListener(this)
    }

    fun manuallyLayoutChildren() {
        logEvent(Log.INFO, "manuallyLayoutChildren")
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is sized exactly to this view's measured width and height and placed at
            // the origin, whatever its own layout params say.
            child.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
            child.layout(0, 0, child.measuredWidth, child.measuredHeight);
        }
    }

    override fun onHostResume() {
        logEvent(Log.INFO, "onHostResume")
        super.resumeHost()
        manuallyLayoutChildren()
    }

    override fun onHostPause() {
        logEvent(Log.INFO, "onHostPause")
        super.pauseHost()
        manuallyLayoutChildren()
    }

    override fun onHostDestroy() {
        logEvent(Log.INFO, "onHostDestroy")
        super.release()
        reactContext.removeLifecycleEventListener(this)
    }

    fun onInstanceDropped(){
        logEvent(Log.INFO, "onInstanceDropped")
        reactContext.removeLifecycleEventListener(this)
        releaseHaptik()
        onDetachedFromWindow()
    }


    /**
     * Messages read like "onHostPause Id 42". stringArgs is appended with no separator.
     */
    private fun logEvent(logLevel : Int, eventTitle: String, stringArgs: String = ""){
        getLogger().log(
            logLevel,
            "RNFCVideoPlayer",
            "$eventTitle Id $id$stringArgs"
        )
    }
}
