package o

import com.apollographql.apollo.api.Response as GraphQlResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Delivers the payment gateway's answers on the Android main thread, with its errors mapped to
 * ErrorResult (code and message) by [mapErrors] first.
 */
fun <T> Observable<GraphQlResponse<T>>.observeOnMain(): Observable<GraphQlResponse<T>> =
    mapErrors().observeOn(AndroidSchedulers.mainThread())
