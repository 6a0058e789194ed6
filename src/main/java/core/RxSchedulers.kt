package core

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Scheduler for network and disk work. */
fun ioScheduler(): Scheduler = Schedulers.io()

/** Android main-thread scheduler, for results shown on screen. */
fun mainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()
