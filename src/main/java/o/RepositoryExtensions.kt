@file:JvmName("RepositoryExtensions")

package o

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** True for null, "" and text of blanks only. */
fun isNullOrEmptyText(text: CharSequence?): Boolean = text == null || text.toString().trim().isEmpty()

/** The text as a number ([defaultValue] when it is null or not a number). */
fun toNumberOrDefault(text: String?, defaultValue: Long): Number? =
    text?.trim()?.toLongOrNull() ?: text?.trim()?.toDoubleOrNull() ?: defaultValue

/** Subscribes and ignores the values; an error is logged, never thrown. */
fun <T : Any> Observable<T>.subscribeSilently(): Disposable =
    subscribe({}, { common.ErrorLogger.logException(it) })

/** Subscribes for the values only; an error is logged, never thrown. */
fun <T : Any> Observable<T>.subscribeOnNext(onNext: (T) -> Unit): Disposable =
    subscribe({ onNext(it) }, { common.ErrorLogger.logException(it) })
