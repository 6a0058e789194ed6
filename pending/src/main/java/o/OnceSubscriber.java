/*
 * Flowable that forwards every subscriber to a Processor and keeps an atomic claimed flag. tryOnce
 * returns true at most once, and subscribing also sets the flag. So after any subscription,
 * tryOnce returns false.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceSubscriber<T> extends Flowable<T> {
    public final Processor<T> source;
    final AtomicBoolean once;

    public OnceSubscriber(Processor<T> source) {
        this.source = source;
        this.once = new AtomicBoolean();
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(subscriber);
        this.once.set(true);
    }

    public boolean tryOnce() {
        // The plain get skips the compareAndSet once the flag is set; for example, a first tryOnce
        // returns true and a second returns false.
        return !this.once.get() && this.once.compareAndSet(false, true);
    }
}
