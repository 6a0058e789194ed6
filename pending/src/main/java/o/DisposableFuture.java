/*
 * Presents an ActiveTask as a Future: cancel disposes the wrapped task, while the status and get
 * methods report fixed answers (not cancelled, not done, null).
 */
package o;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DisposableFuture implements Future {
	final ActiveTask disposable;

	public DisposableFuture(ActiveTask activeDisposable) {
		this.disposable = activeDisposable;
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		// Disposes on every call, whatever mayInterruptIfRunning is, and then returns false.
		disposable.dispose();
		return false;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public boolean isDone() {
		return false;
	}

	@Override
	public Object get() {
		return null;
	}

	@Override
	public Object get(long timeout, TimeUnit unit) {
		return null;
	}
}
