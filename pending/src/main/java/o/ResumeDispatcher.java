/*
 * Subscribes directly when the source can produce its single value synchronously, that is, when it
 * is a ThrowingSupplier. It reads that value, maps it to a publisher, and then either emits that
 * publisher's value directly or subscribes the subscriber to it. Returns true when it has dealt
 * with the subscriber itself, and false when the source is not a ThrowingSupplier and the caller
 * must subscribe normally.
 */
package o;

import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.internal.subscriptions.ScalarSubscription;

import java.util.Objects;

public final class ResumeDispatcher {
    public static <T, R> boolean subscribeOrEmit(Publisher<T> source, Subscriber<? super R> subscriber,
            Function<? super T, ? extends Publisher<? extends R>> mapper) {
        if (source instanceof ThrowingSupplier) {
            Object value;
            try {
                value = ((ThrowingSupplier) source).get();
            } catch (Throwable error) {
                // Each caught error first goes through Exceptions.throwIfFatal; otherwise it
                // reaches the subscriber as an error signal, and true is still returned.
                Exceptions.throwIfFatal(error);
                EmptySubscription.error(error, subscriber);
                return true;
            }
            // A null value means an empty source, so the subscriber completes without the mapper
            // ever being called.
            if (value == null) {
                EmptySubscription.complete(subscriber);
                return true;
            }
            Publisher mapped;
            try {
                mapped = Objects.requireNonNull(mapper.apply((T) value), "The mapper returned a null Publisher");
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                EmptySubscription.error(error, subscriber);
                return true;
            }
            // When the mapped publisher is itself a ThrowingSupplier, its value is emitted through
            // a ScalarSubscription rather than a real subscription, and a null value just
            // completes.
            if (mapped instanceof ThrowingSupplier) {
                Object mappedValue;
                try {
                    mappedValue = ((ThrowingSupplier) mapped).get();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    EmptySubscription.error(error, subscriber);
                    return true;
                }
                if (mappedValue == null) {
                    EmptySubscription.complete(subscriber);
                    return true;
                }
                subscriber.onSubscribe(new ScalarSubscription(subscriber, mappedValue));
            } else {
                mapped.subscribe(subscriber);
            }
            return true;
        }
        return false;
    }
}
