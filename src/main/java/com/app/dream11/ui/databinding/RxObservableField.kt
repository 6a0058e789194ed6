package com.app.dream11.ui.databinding

import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableField
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * An ObservableField that subscribes to its source only while callbacks are registered
 * and republishes every non-null value through [asObservable].
 */
class RxObservableField<T> (
        private val source: Observable<T>?,
        o: T? = null
) : ObservableField<T>() {

    constructor(o: T? = null) : this(null, o)

    private var subscriptions: Int = 0
    var disposable: Disposable? = null
    private val subject = PublishSubject.create<T>()

    init {
        // Goes through the overridden set, so passing both a source and an initial value throws
        // IllegalStateException.
        if (o != null) set(o)
    }

    override fun addOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
        // Counts callbacks so the source is subscribed once, on the first add; errors from the
        // source are ignored.
        if (subscriptions++ == 0) {
            disposable = source?.subscribe({ setInternal(it) }, { })
        }
    }

    override fun removeOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
        // Disposes only when the last callback is removed. Removing a callback that was never
        // added still decrements the count.
        if (--subscriptions == 0) {
            disposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
        }
    }

    override fun set(o: T?){
        if (source != null) {
            throw IllegalStateException("set cannot be called on a field that is initialized with source observable")
        }
        setInternal(o)
    }

    private fun setInternal(o: T?){
        super.set(o)
        // Null values update the field but are not emitted, since the subject only gets non-null
        // values.
        if (o != null) subject.onNext(o)
    }

    fun asObservable(): Observable<T> {
        return subject
    }

    /**
     * The field's value when subscribed (if it has one), then its changes: for inputs that may be set
     * before their combined field is first bound.
     */
    fun valueAndChanges(): Observable<T> =
        Observable.defer { get()?.let { subject.startWith(it) } ?: subject }

}
