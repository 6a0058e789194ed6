package o

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: resubscribes after each error, waiting [retryIntervalMillis] first, at most
 * [maxRetries] times; the error after the last retry goes on downstream.
 */
class RetryWithDelay(
    private val maxRetries: Int,
    private val retryIntervalMillis: Long
) : Function<Observable<Throwable>, ObservableSource<*>> {
    private var retryCount = 0

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> =
        errors.flatMap { error ->
            if (++retryCount <= maxRetries) {
                Observable.timer(retryIntervalMillis.coerceAtLeast(0L), TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Long>(error)
            }
        }
}
