/*
 * Singleton flow source that emits nothing: each subscriber is completed at once through
 * EmptySubscription. Read as a scalar supplier, it yields null.
 */
package o;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class EmptyPublisher extends FlowSource<Object> implements ScalarSupplier<Object> {
    public static final FlowSource<Object> INSTANCE = new EmptyPublisher();

    private EmptyPublisher() {
    }

    @Override
    public void subscribe(FlowSubscriber<? super Object> subscriber) {
        EmptySubscription.complete(subscriber);
    }

    @Override
    public Object call() {
        return null;
    }
}
