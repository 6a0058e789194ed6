package common

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** Where timer ticks are observed. */
object TimerSchedulers {
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
