@file:JvmName("BackgroundTasks")

package o

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.HttpException

/** The scheduler background network and storage work runs on. */
fun scheduler(): Scheduler = Schedulers.io()

/** Runs [task] once on the background scheduler; an error is logged, not thrown. */
fun executeTask(task: () -> Unit) {
    Completable.fromAction { task() }
        .subscribeOn(scheduler())
        .subscribe({}, { common.ErrorLogger.logException(it) })
}

/**
 * The call as an Observable of its body, run on subscription (a fresh copy each time); an
 * unsuccessful status or an empty body is an error.
 */
fun <T : Any> Call<T>.toObservable(): Observable<T> = Observable.fromCallable {
    val response = clone().execute()
    val body = response.body()
    if (!response.isSuccessful || body == null) throw HttpException(response)
    body
}
