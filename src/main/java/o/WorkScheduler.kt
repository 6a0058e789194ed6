package o

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Where a wallet handler's request runs: the IO pool. */
object WorkScheduler {
    fun get(): Scheduler = Schedulers.io()
}
