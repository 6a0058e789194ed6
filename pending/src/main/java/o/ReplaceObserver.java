/*
 * Single-value observer that passes success and error straight to the downstream observer, while
 * keeping its upstream handle in a reference it shares with the caller.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

// Forwards results downstream and swaps each new disposable into the shared reference.
public final class ReplaceObserver<T> implements ValueObserver<T> {

    final AtomicReference<DisposableHandle> reference;
    final ValueObserver<? super T> downstream;


    public ReplaceObserver(AtomicReference<DisposableHandle> atomicReference,
                           ValueObserver<? super T> observer) {
        this.reference = atomicReference;
        this.downstream = observer;
    }

    @Override 
    public void onSubscribe(DisposableHandle disposable) {
        // replace does not dispose the previous handle; if the reference already holds the
        // disposed marker, the new handle is disposed instead.
        DisposableHelper.replace(this.reference, disposable);
    }

    @Override 
    public void onSuccess(T value) {
        this.downstream.onSuccess(value);
    }

    @Override 
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }
}
