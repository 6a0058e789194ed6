package o

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** Where a wallet handler's result is delivered: the main thread. */
object ResultScheduler {
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
