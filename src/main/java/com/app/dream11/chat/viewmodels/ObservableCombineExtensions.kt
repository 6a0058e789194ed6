package com.app.dream11.chat.viewmodels

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

/** Emits [combine] of the latest values of this stream and [other] whenever either emits. */
fun <T : Any, R : Any, U : Any> Observable<T>.combineLatest(other: ObservableSource<R>, combine: (T, R) -> U): Observable<U> =
    Observable.combineLatest(this, other, BiFunction { first: T, second: R -> combine(first, second) })
