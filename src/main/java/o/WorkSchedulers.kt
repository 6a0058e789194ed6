package o

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Where the wallet handlers' requests run. */
object WorkSchedulers {
    fun background(): Scheduler = Schedulers.io()
}
