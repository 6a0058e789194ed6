package com.app.dream11.chat.chatlist

import io.reactivex.Observable

/** Emits [default] first, then every value of this stream. */
fun <T : Any> Observable<T>.valueOrDefault(default: T): Observable<T> = startWith(default)
