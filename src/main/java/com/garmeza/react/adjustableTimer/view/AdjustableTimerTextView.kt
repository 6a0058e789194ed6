/*
 * Shows a countdown to endTimeEpoch in a React Native text view and redraws it once a second.
 * startTicker runs an RxJava interval aligned to the next whole second and observed on the main
 * thread; each tick takes server time when the application provides it, formats the remaining time
 * with TimerCalculator, wraps it in the optional prefix and suffix and applies it. The ticker runs
 * while endTimeEpoch is positive, starting on attach or on a new end time and stopping on detach;
 * when the formatter returns null it stops and an onTimerEnd event goes to JS. With an updateKey
 * set, each text change triggers relayout and may emit onWidthChanged, and onMeasure sizes the
 * width to the text.
 */
package com.garmeza.react.adjustableTimer.view

import android.content.Context
import android.text.TextPaint
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.text.ReactTextView
import o.AccessibilityConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import common.ServerTimeProvider
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import common.TimerCalculator
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class AdjustableTimerTextView(context: Context) : ReactTextView(context) {

    private var showSecondsWithFormat = false
    private var showColon = false
    /**
     * Zero or negative means no timer: startTicker then stops instead of scheduling.
     */
    private var endTimeEpoch: Long = 0
    private var showSeconds = false
    /**
     * Last width in dp sent to JS; it starts at 0, so the first event needs a width of at least
     * widthThreshold.
     */
    private var lastWidth = 0
    /**
     * Non-null enables relayout and width reporting in applyText; an empty key still relayouts but
     * sends no event.
     */
    private var updateKey: String? = null
    private var formatter: TimerCalculator? = TimerCalculator()
    private var disposable = CompositeDisposable()
    private var shouldShowSuffix = true
    private var shouldShowPrefix = true
    /**
     * When false, ticks still run and still detect the end, but the shown text is not changed.
     */
    private var shouldSetTimeOnEachTicker = true
    private var suffixText = " left"
    private var prefixText = ""
    private val accessibilityEnabled = (context.applicationContext as? AccessibilityConfig)?.accessibilityEnabled as Boolean
    /**
     * Measured in dp, against the adjusted width.
     */
    private val widthThreshold = 3

    /**
     * Last applied string; both width calculations measure this rather than the TextView's text.
     */
    private var currentText:String? = null
    init {
        setSingleLine(true)
        ellipsize = null
        includeFontPadding = false
        currentText = ""
    }

     fun setShouldShowSuffix(show: Boolean) { shouldShowSuffix = show }
     fun setShouldShowPrefix(show: Boolean) { shouldShowPrefix = show }
     fun setShouldSetTimeOnEachTicker(show: Boolean) { shouldSetTimeOnEachTicker = show }
     fun setSuffixText(text: String) { suffixText = text }
     fun setPrefixText(text: String) { prefixText = text }

     fun setEndTimeEpoch(endTime: Long) {
         endTimeEpoch = endTime
         // When detached, onAttachedToWindow starts the ticker and refreshes instead.
         if (isAttachedToWindow) {
             startTicker()
             refreshText()
         }
     }

     fun setShowSecondsWithFormat(show: Boolean) {
         showSecondsWithFormat = show
     }

     fun setShowColonInTimer(show: Boolean) {
         showColon = show
     }

    fun setUpdateKey(key: String?) {
        updateKey = key
    }

    fun setShouldShowSeconds(show: Boolean) {
        showSeconds = show
        stopTicker()
        // Restarting realigns the first tick to the next whole second.
        startTicker()
    }

     override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshing before starting shows the time at once instead of after up to one second.
        refreshText()
        startTicker()
    }

     override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing stops ticks from updating a detached view.
        stopTicker()
    }

    private fun applyText(text: String) {
        currentText = text
        setText(text)
        tag = "timer"
        if (accessibilityEnabled) {
            contentDescription = "timer"
        }
        if (updateKey != null) {
            // requestLayout makes onMeasure re-size the view to the new text.
            requestLayout()
            reportWidth()
        }
    }

    // Reports the text width in dp to JS when it moves by at least widthThreshold.
    private fun reportWidth() {
        val ctx = context ?: return

        try {
            val paint = TextPaint().apply {
                textSize = this@AdjustableTimerTextView.textSize
                typeface = this@AdjustableTimerTextView.typeface
            }
            val textWidthPx = paint.measureText(currentText ?: "").toInt()
            val density = ctx.resources?.displayMetrics?.density ?: 1f
            // Example: 130 px at density 2.0 gives 65 dp, adjusted to 66; with lastWidth 64 the
            // change is 2 and nothing is sent, with lastWidth 62 an event goes out and lastWidth
            // becomes 66.
            val widthDp = ceil(textWidthPx / density).toInt()
            val extra = 1
            val adjustedWidth = widthDp + extra

            if (Math.abs(adjustedWidth - lastWidth) >= widthThreshold) {
                lastWidth = adjustedWidth
                val key = updateKey
                if (!key.isNullOrEmpty()) {
                    val reactContext = ctx as? ReactContext
                    // The event is sent only when the view's context is a ReactContext.
                    reactContext?.getJSModule(RCTEventEmitter::class.java)?.let { emitter ->
                        val viewId = id
                        emitter.receiveEvent(viewId, "onWidthChanged", Arguments.createMap().apply {
                            putString("updateKey", updateKey)
                            putInt("width", adjustedWidth)
                        })
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
        val paint = TextPaint(getPaint()).apply {
            textSize = getTextSize()
            typeface = getTypeface()
        }
        val textWidth = paint.measureText(currentText ?: "").toInt()
        val paddingH = paddingLeft + paddingRight
        val desiredWidth = textWidth + paddingH
        // The exact spec lets the parent class lay the text out at text width plus padding,
        // ignoring the parent's width limit.
        val widthSpec = MeasureSpec.makeMeasureSpec(
            Math.max(desiredWidth, 0),
            MeasureSpec.EXACTLY
        )
        val fm = paint.fontMetrics
        val desiredHeight = if (fm != null) (fm.bottom - fm.top).toInt() else 0
        val paddingV = paddingTop + paddingBottom
        val totalHeight = Math.max(desiredHeight + paddingV, 0)

        super.onMeasure(widthSpec, heightMeasureSpec)
        // Overrides the result: width is text plus padding, height is font bottom minus top plus
        // padding, resolved against the parent's height spec.
        setMeasuredDimension(
            Math.max(desiredWidth, 0),
            ReactTextView.resolveSize(totalHeight, heightMeasureSpec)
        )
        } catch (ignored: Exception) {
            // On any failure the default measurement is used with the original specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun startTicker() {
        if (endTimeEpoch > 0) {
            disposable.dispose()
            // A disposed CompositeDisposable disposes anything added later, so a fresh one is
            // needed for each start.
            disposable = CompositeDisposable()
            // The first tick is delayed until the next whole second.
            val pollInteval = 1000 - Date().time % 1000
            disposable.add(
            Observable.interval(pollInteval, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { updateText() })
                )
        } else stopTicker()
    }

    private fun refreshText() { updateText() }

    private fun updateText() {
        // Server time is used when the application implements ServerTimeProvider and returns a
        // value; otherwise the device clock.
        val now = (context?.applicationContext as? ServerTimeProvider)?.serverTimeMillis()
            ?: System.currentTimeMillis()
        val formatted = formatter?.calculate(endTimeEpoch, showSeconds, now, showSecondsWithFormat, showColon)

        // A null result ends the timer; the text is still applied below, with "0s" substituted.
        if (formatted == null) {
            stopTicker()
            sendTimerEnd()
        }
        if (shouldSetTimeOnEachTicker) applyText(formatText(formatted))
    }

    private fun formatText(text: String?): String {
        // Example: null with empty prefix and suffix " left" gives "0s left".
        var result = text ?: "0s"
        if (shouldShowPrefix) result = prefixText + result
        if (shouldShowSuffix) result += suffixText
        return result
    }

    private fun stopTicker() { try { disposable.dispose() } catch (e: Exception) { e.printStackTrace() } }

    private fun sendTimerEnd() {
        val context = context
        if (context is ReactContext) {
            // The event carries the view id and no payload, and is sent only when the context is a
            // ReactContext.
            context.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(getId(), "onTimerEnd", null)
        }
    }

}
