/*
 * Flowable operator that passes each upstream item through a mapper before sending it downstream.
 * subscribeActual picks the conditional subscriber when the downstream is a ConditionalSubscriber,
 * so tryOnNext can report whether the value was taken; otherwise it picks the plain one. Both
 * subscribers support queue fusion: requestFusion defers to transitiveFusion. With fusion active,
 * onNext only signals the downstream, and mapped values are pulled through poll.
 */
package o;

import java.util.Objects;

public final class StartMapSubscriber<T, U> extends UpstreamFlowable<T, U> {
    final Function<? super T, ? extends U> mapper;

    public static final class MapSubscriber<T, U> extends BasicFuseableSubscriber<T, U> {
        final Function<? super T, ? extends U> mapper;

        public MapSubscriber(Subscriber<? super U> subscriber, Function<? super T, ? extends U> function) {
            super(subscriber);
            this.mapper = function;
        }

        @Override
        public void onNext(T t) {
            // Items arriving after done are dropped silently.
            if (this.done) {
                return;
            }
            // Under fusion the item itself is not forwarded; null goes downstream as a signal, and
            // values are mapped when the downstream calls poll.
            if (this.fusionMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            Object value;
            try {
                // A null mapper result becomes a NullPointerException and goes to fail like any
                // mapper error, so nothing is emitted for this item.
                value = Objects.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable error) {
                fail(error);
                return;
            }
            this.downstream.onNext((U) value);
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion mode negotiation is left entirely to transitiveFusion from the base class.
            return transitiveFusion(mode);
        }

        @Override
        public U poll() throws Throwable {
            // A null from the queue means it is empty and is returned as is; mapper errors and
            // null results are thrown to the caller of poll.
            Object obj = this.queue.poll();
            if (obj != null) {
                return (U) Objects.requireNonNull(this.mapper.apply((T) obj), "The mapper function returned a null value.");
            }
            return null;
        }
    }

    public StartMapSubscriber(Flowable<T> source, Function<? super T, ? extends U> function) {
        super(source);
        this.mapper = function;
    }

    @Override
    public void subscribeActual(Subscriber<? super U> subscriber) {
        if (subscriber instanceof ConditionalSubscriber) {
            this.source.subscribe(new ConditionalMapSubscriber((ConditionalSubscriber) subscriber, this.mapper));
        } else {
            this.source.subscribe(new MapSubscriber(subscriber, this.mapper));
        }
    }

    static final class ConditionalMapSubscriber<T, U> extends BasicFuseableConditionalSubscriber<T, U> {
        final Function<? super T, ? extends U> mapper;

        ConditionalMapSubscriber(ConditionalSubscriber<? super U> subscriber, Function<? super T, ? extends U> function) {
            super(subscriber);
            this.mapper = function;
        }

        @Override
        public void onNext(T t) {
            // Same rules as MapSubscriber.onNext: ignored after done, null signal under fusion,
            // mapper errors routed to fail.
            if (this.done) {
                return;
            }
            if (this.fusionMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            Object value;
            try {
                value = Objects.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable error) {
                fail(error);
                return;
            }
            this.downstream.onNext((U) value);
        }

        @Override
        public boolean tryOnNext(T t) {
            // Returns false after done, and true after a mapper error handed to fail; otherwise it
            // returns the downstream's own answer on whether it consumed the value.
            if (this.done) {
                return false;
            }
            Object value;
            try {
                value = Objects.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable error) {
                fail(error);
                return true;
            }
            return this.downstream.tryOnNext((U) value);
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public U poll() throws Throwable {
            // A null poll result means the upstream queue is empty; otherwise the item is mapped,
            // and a null mapping throws NullPointerException.
            Object obj = this.queue.poll();
            if (obj != null) {
                return (U) Objects.requireNonNull(this.mapper.apply((T) obj), "The mapper function returned a null value.");
            }
            return null;
        }
    }
}
