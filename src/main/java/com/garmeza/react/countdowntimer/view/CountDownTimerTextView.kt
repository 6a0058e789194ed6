/*
 * Shows a countdown to endTimeEpoch in a React Native text view and refreshes it once per second.
 * Attaching to the window draws the text at once and starts a ticker whose callbacks run on the
 * main thread. Detaching disposes that ticker. Each tick asks TimerCalculator for the
 * remaining-time string, using server time when the application provides it. A null result stops
 * the ticker and sends onTimerEnd to JS, while changing endTimeEpoch or shouldShowSeconds replaces
 * the running subscription.
 */
package com.garmeza.react.countdowntimer.view

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.text.ReactTextView
import common.DebugFlagProvider
import common.ServerTimeProvider
import common.TimerCalculator
import common.TimerSchedulers
import common.TimerSubscription
import common.TimerTicker
import java.util.Date
import java.util.concurrent.TimeUnit

class CountDownTimerTextView(context: Context) : ReactTextView(context) {
    private var timerCalculator: TimerCalculator? = TimerCalculator()

    /**
     * While detached, setting this only stores the value, and onAttachedToWindow starts the ticker
     * later.
     */
    var endTimeEpoch = 0L
        set(value) {
            field = value
            if (isAttachedToWindow) {
                stopTicker()
                startTicker()
            }
        }

    var shouldShowSeconds = false
        set(value) {
            field = value
            stopTicker()
            startTicker()
        }

    private var tickerSubscription = TimerSubscription()

    var shouldShowPrefix = true
    var shouldShowSuffix = true
    var suffixText = " left"
    var prefixText = ""
    var shouldSetTimeOnEachTicker = true
    var showColonInTimer = false

    var showSecondsWithFormat = false
    private val contentDescriptionEnabled =
            (context.applicationContext as? DebugFlagProvider)?.isDebugFlagEnabled() as Boolean

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshText()
        startTicker()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTicker()
    }

    private fun setTimerText(text: String) {
        this.text = text
        tag = "timer"
        if (contentDescriptionEnabled) contentDescription = "timer"
    }

    private fun startTicker() {
        // A non-positive end time means there is nothing to count down, so any running ticker is
        // disposed instead.
        if (endTimeEpoch > 0) {
            tickerSubscription.dispose()
            // A new container is created so the subscription added below is not attached to the
            // disposed one.
            tickerSubscription = TimerSubscription()
            // The first tick is delayed until the next whole second, then repeats
            // every 1000 ms, so updates follow a fixed phase of the wall clock.
            val timeSinceEpoch = Date().time
            tickerSubscription.add(
                    TimerTicker.interval(1000 - timeSinceEpoch % 1000, 1000, TimeUnit.MILLISECONDS)
                            .observeOn(TimerSchedulers.mainThread())
                            .subscribe {
                                updateTimerText()
                            }
            )
        } else {
            stopTicker()
        }
    }

    private fun refreshText() {
        updateTimerText()
    }

    private fun updateTimerText() {
        val serverTimeProvider = context?.applicationContext as? ServerTimeProvider
        // When the application context does not implement ServerTimeProvider, the device clock is
        // used.
        val startTime = serverTimeProvider?.serverTimeMillis() ?: System.currentTimeMillis()
        var timerText = timerCalculator?.calculate(endTimeEpoch, shouldShowSeconds, startTime, showSecondsWithFormat, showColonInTimer)
        // A null result marks the countdown as finished, and after that the end event is sent on
        // every further call.
        if (timerText == null) {
            stopTicker()
            notifyTimerEnd()
        }

        // When the flag is off, ticks still run and can end the timer, but the shown text is left
        // unchanged.
        if (shouldSetTimeOnEachTicker) {
            timerText = withAffixes(timerText)
            setTimerText(timerText)
        }
    }

    private fun withAffixes(text: String?): String {
        // A finished timer shows "0s", so with the default settings the text reads "0s left".
        var timerText = text ?: "0s"
        if (shouldShowPrefix) {
            timerText = prefixText + timerText
        }

        if (shouldShowSuffix) {
            timerText += suffixText
        }
        return timerText
    }

    private fun stopTicker() {
        // Errors from dispose are printed and swallowed, so detaching or restarting still goes
        // ahead.
        try {
            tickerSubscription.dispose()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun notifyTimerEnd() {
        val context = context
        // The event is delivered only when the view lives in a ReactContext, and JS finds its
        // receiver by this view's id.
        if (context is ReactContext) {
            context.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(id, "onTimerEnd", null)
        }
    }
}
