/*
 * Drains a queue to a subscriber under backpressure, sharing one AtomicLong whose top bit is a
 * flag and whose low 63 bits count requested items. drain sends what the current requests allow
 * and then sets the flag. Once the flag is set, addRequested takes over when it finds the state
 * equal to the bare flag, and resumes draining itself. Either path ends in onComplete when the
 * queue runs dry, or stops on cancellation.
 */
package o;

import io.reactivex.internal.queue.SpscArrayQueue;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public final class Drainer {
	/**
	 * A negative capacity selects a PublishQueue sized by its absolute value, e.g. -16 gives 16;
	 * otherwise a SpscArrayQueue is built.
	 */
	public static <T> SimpleQueue<T> createQueue(int capacity) {
		if (capacity < 0) {
			return new PublishQueue<>(-capacity);
		}
		return new SpscArrayQueue<>(capacity);
	}

	public static void request(Subscription subscription, int prefetch) {
		// Any negative prefetch means unbounded demand.
		if (prefetch < 0) {
			subscription.request(Long.MAX_VALUE);
		} else {
			subscription.request(prefetch);
		}

	}

	// The top bit of the state is a flag, the remaining bits hold the requested amount.
	public static <T> boolean addRequested(long n, Subscriber<? super T> subscriber, Queue<T> queue, AtomicLong state, CancelCheck cancelCheck) {
		long current;
		do {
			current = state.get();
		} while (!state.compareAndSet(current, LongMath.addCap(Long.MAX_VALUE & current, n) | current & Long.MIN_VALUE));

		// Only a state that was exactly the bare flag, with nothing pending, lets this caller
		// resume draining with just n.
		if (current == Long.MIN_VALUE) {
			drainLoop(n | Long.MIN_VALUE, subscriber, queue, state, cancelCheck);
			return true;
		} else {
			return false;
		}
	}

	static boolean checkCancelled(CancelCheck cancelCheck) {
		try {
			return cancelCheck.getAsBoolean();
		} catch (Throwable e) {
			ErrorReporter.report(e);
			return true;
		}
	}

	static <T> boolean drainLoop(long requested, Subscriber<? super T> subscriber, Queue<T> queue, AtomicLong state, CancelCheck cancelCheck) {
		// emitted carries the same flag bit as requested, so the two compare equal once the count
		// is reached.
		long emitted = requested & Long.MIN_VALUE;

		while (true) {
			if (emitted != requested) {
				if (checkCancelled(cancelCheck)) {
					return true;
				}

				T item = queue.poll();
				if (item == null) {
					subscriber.onComplete();
					return true;
				}

				subscriber.onNext(item);
				emitted += 1L;
				continue;
			}

			if (checkCancelled(cancelCheck)) {
				return true;
			}

			if (queue.isEmpty()) {
				subscriber.onComplete();
				return true;
			}

			requested = state.get();
			if (requested == emitted) {
				// No new demand arrived, so what was emitted is subtracted; e.g. MIN|3 after three
				// items drops to MIN, and a zero count returns false.
				requested = state.addAndGet(-(emitted & Long.MAX_VALUE));
				if ((Long.MAX_VALUE & requested) == 0L) {
					return false;
				}

				emitted = requested & Long.MIN_VALUE;
			}
		}
	}

	public static <T> void drain(Subscriber<? super T> subscriber, Queue<T> queue, AtomicLong state, CancelCheck cancelCheck) {
		if (queue.isEmpty()) {
			subscriber.onComplete();
			return;
		}

		if (drainLoop(state.get(), subscriber, queue, state, cancelCheck)) {
			return;
		}

		long current;
		long marked;
		do {
			current = state.get();
			if ((current & Long.MIN_VALUE) != 0L) {
				return;
			}

			marked = current | Long.MIN_VALUE;
		} while (!state.compareAndSet(current, marked));

		// Demand added between the loop ending and the flag being set would otherwise be left
		// unserved, since addRequested only drains from the bare flag.
		if (current != 0L) {
			drainLoop(marked, subscriber, queue, state, cancelCheck);
		}
	}
}
