/*
 * Blocks a caller until a single result arrives, using a latch with a count of one. onComplete
 * releases the latch; blockingGet waits for it, then rethrows a stored error or returns value. The
 * value and error fields are not assigned in this class. Disposing marks the flag and disposes the
 * upstream, including one that arrives after disposal.
 */
package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public abstract class BidiFormatter$DirectionalityEstimator<T> extends CountDownLatch implements ValueObserver<T>, Disposable {
    Throwable error;
    /**
     * Volatile because dispose and onSubscribe may run on different threads.
     */
    volatile boolean disposed;
    T value;
    Disposable upstream;

    public BidiFormatter$DirectionalityEstimator() {
        super(1);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.upstream = d;
        // Disposal requested before subscription is applied to the upstream as soon as it arrives.
        if (this.disposed) {
            d.dispose();
        }
    }

    @Override
    public final void onComplete() {
        this.countDown();
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        Disposable d = this.upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    public final T blockingGet() {
        // A count of zero means the result is already in, so no waiting is needed.
        if (this.getCount() != 0L) {
            try {
                BlockingCheck.verifyNonBlocking();
                this.await();
            } catch (InterruptedException e) {
                // On interrupt, the upstream is disposed before the wrapped exception is thrown.
                this.dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }

        Throwable e = this.error;
        if (e != null) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        return this.value;
    }
}
