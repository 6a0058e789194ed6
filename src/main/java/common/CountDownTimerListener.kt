package common

import java.util.Date

/** Told once when a count-down timer reaches its end time. */
interface CountDownTimerListener {
    fun onTimerCompleted(date: Date)
}
