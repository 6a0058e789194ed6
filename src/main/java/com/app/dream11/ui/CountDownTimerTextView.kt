/*
 * A text view that shows a countdown to an end time and refreshes it once a second. Setting an end
 * time, as a Date or as epoch millis, disposes any running subscription, builds a
 * CountDownDuration and starts an Rx interval whose ticks run on the main thread. Attaching to a
 * window restarts the interval and detaching disposes it. Each tick writes the formatted remaining
 * text; once nothing remains, it stops the timer and notifies the listener.
 */
package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import com.app.dream11.R
import java.util.Date
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import common.CountDownDuration
import o.TimerListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class CountDownTimerTextView : CustomTextView {
    /**
     * startTimer schedules ticks only while this is false. It is set only from the styled
     * attribute.
     */
    private var timerRunning: Boolean = false

    /**
     * Epoch millis; 0 means no end time yet, and then startTimer does nothing.
     */
    private var endTimeEpoch: Long = 0

    private var endTime: Date? = null

    private var countDown: CountDownDuration? = null

    private var listener: TimerListener? = null

    private var shouldShowSuffix = true

    private var suffixText = " left"

    private var daysText = "days"

    /**
     * Replaced on every start, because anything added to a disposed CompositeDisposable is
     * disposed at once.
     */
    private var disposable = CompositeDisposable()
    

    constructor(context: Context) : super(context) {
        suffixText = context.getString(R.string.timer_left)
        daysText = context.getString(R.string.days_left)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        val array = context.obtainStyledAttributes(attr, R.styleable.CountDownTimerTextView)

        try {
            // Attribute index 0, default false. It runs before any end time is set, so its start
            // attempt just stops.
            isTimerRunning(array.getBoolean(0, false))
            suffixText = context.getString(R.string.timer_left)
            daysText = context.getString(R.string.days_left)
        } finally {
            array.recycle()
        }
    }

    fun setEndTime(endTime: Date?) {
        // A null date is ignored and the previous end time stays.
        if (endTime != null) {
            this.endTime = endTime
            this.setEndTimeEpoch(endTime.time)
        }
    }

    fun setShouldShowSuffix(shouldShowSuffix: Boolean) {
        this.shouldShowSuffix = shouldShowSuffix
    }

    fun setSuffixText(suffixText: String) {
        this.suffixText = suffixText
    }

    fun setDaysText(daysText: String) {
        this.daysText = daysText
    }

    fun setEndTimeEpoch(endTimeEpoch: Long) {
        this.endTimeEpoch = endTimeEpoch
        // Stopping first means a new end time replaces any running timer rather than adding a
        // second one.
        this.stopTimer()
        this.countDown = CountDownDuration(endTimeEpoch)
        this.startTimer()
    }

    fun setOnCountDownTimerListener(listener: TimerListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.startTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.stopTimer()
    }

    private fun isTimerRunning(running: Boolean) {
        this.timerRunning = running
        if (running) {
            this.startTimer()
        } else {
            this.stopTimer()
        }

    }

    private fun updateText(text: String) {
        setText(text)
    }

    private fun startTimer() {
        if (!timerRunning && endTimeEpoch > 0) {
            disposable.dispose()
            disposable = CompositeDisposable()
            // The first delay aligns ticks to whole seconds. For example, if now ends in 345 ms,
            // the first tick fires after 655 ms and then every 1000 ms.
            disposable.add(
                Observable.interval(1000 - Date().time % 1000, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onTick() })
        } else {
            this.stopTimer()
        }
    }

    fun onTick() {
        val text = countDown?.remaining()
        // Null means the countdown is over. The listener gets endTime, which stays null if only
        // setEndTimeEpoch was used. The text is still updated below.
        if (text == null) {
            this.stopTimer()
            if (listener != null) listener?.onTimerCompleted(endTime)
        }

        this.updateText(this.formatTime(text))
    }

    private fun formatTime(time: String?): String {
        // Null becomes "0s". Every "days" in the text is swapped for daysText, and suffixText is
        // appended when shouldShowSuffix is set.
        val useTime = time ?: "0s"
        val text =
            useTime.replace("days", this.daysText) + if (this.shouldShowSuffix) this.suffixText else ""
        return text
    }

    private fun stopTimer() {
        // Exceptions from dispose are printed and swallowed.
        try {
            this.disposable.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
