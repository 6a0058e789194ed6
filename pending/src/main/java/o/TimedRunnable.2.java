/*
 * Coroutine scope tied to a timeout: it shares the given continuation's context, and when run it
 * cancels itself with a timeout error carrying its own time and job.
 */
package o;

final class TimedRunnable<U, T extends U> extends ScopedCoroutine<T> implements Runnable {
    public final long timeMillis;

    public TimedRunnable(long timeMillis, CoroutineContinuation<? super U> productionCont) {
        super(productionCont.getContext(), productionCont);
        this.timeMillis = timeMillis;
    }

    @Override
    public String describe() {
        // Appends the timeout to the base description, so timed scopes can be told apart in logs.
        return super.describe() + "(timeMillis=" + this.timeMillis + ')';
    }

    @Override
    public void run() {
        cancelWith((Throwable) TimeoutErrors.create(this.timeMillis, (CoroutineJob) this));
    }
}
