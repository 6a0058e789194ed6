/*
 * Builds a ThreadContext element bound to whichever thread calls createThreadContext.
 */
package o;

public final class ThreadContextFactory {

    public static final ThreadContextElement createThreadContext() {
        return new ThreadContext(Thread.currentThread());
    }

}
