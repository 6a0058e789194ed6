/*
 * Wraps a Subscribable: each subscriber is passed straight to it, and a shared flag records that a
 * subscription happened.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleSubscriber<T> extends TextDirectionHeuristicsCompat$TextDirectionHeuristicLocale<T> {
    final AtomicBoolean subscribed;
    public final Subscribable<T> source;

    public SingleSubscriber(Subscribable<T> source) {
        this.source = source;
        this.subscribed = new AtomicBoolean();
    }

    @Override
    protected void $values(Subscriber<? super T> subscriber) {
        this.source.subscribe(subscriber);
        this.subscribed.set(true);
    }

    public boolean tryClaim() {
        // The plain get skips the atomic swap once the flag is set, and compareAndSet lets only
        // one of several racing callers see true.
        return !this.subscribed.get() && this.subscribed.compareAndSet(false, true);
    }
}
