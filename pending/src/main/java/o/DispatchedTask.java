/*
 * Resumes a continuation as a queued task. run treats the delegate as a DispatchedResumable and
 * installs that resumable's thread state into the continuation's context. It then resumes the
 * continuation with the state from takeState. The state is resumed as a failure when
 * getExceptionalResult finds a cause, as a cancellation when a cancellable mode finds an inactive
 * job, and otherwise as a success value through getSuccessfulResult. The context is restored in a
 * finally block, and anything thrown along the way goes through handleFatalException to the
 * exception handler of the delegate's context. Subclasses supply takeState and delegate and may
 * override the other hooks.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.CancellationException;

import kotlin.Result;

import kotlinx.coroutines.CoroutinesInternalError;

public abstract class DispatchedTask<T> extends QueuedTask {

    /**
     * Read by run: ResumeModes.isCancellable on this value decides whether the job is consulted
     * before resuming.
     */
    public int resumeMode;

    public DispatchedTask(int i) {
        this.resumeMode = i;
    }

    /**
     * By default the raw state is itself the success value; subclasses can override this to unwrap
     * it.
     */
    public <T> T getSuccessfulResult(Object obj) {
        return (T) obj;
    }

    /**
     * Called with the taken state and the job's cancellation exception before the continuation is
     * resumed with that exception; by default it does nothing.
     */
    public void onCancellation(Object obj, Throwable cause) {
    }

    public abstract Object takeState();

    public abstract Resumable<T> delegate();

    /**
     * A cause is returned only for a FailedState whose cause is non-null. Any other state,
     * including null, yields null, and run then resumes it as a success.
     */
    public Throwable getExceptionalResult(Object obj) {
        FailedState failed = (obj instanceof FailedState) ? (FailedState) obj : null;
        if (failed != null) {
            Throwable th = failed.cause;
            if (th != null) {
                return th;
            }
        }
        return null;
    }

    @Override
    public final void run() {
        Object result;
        // With debug assertions on, a resumeMode of -1 is rejected before any state is taken.
        if (DebugFlags.assertionsEnabled()) {
            boolean z = this.resumeMode != -1;
            if (!z) {
                throw new AssertionError();
            }
        }
        try {
            // If the delegate is not a DispatchedResumable, the cast throws inside the outer try
            // and the failure is reported as fatal.
            DispatchedResumable dispatched = (DispatchedResumable) delegate();
            Resumable deferredCoroutine = dispatched.continuation;
            Object threadState = dispatched.threadState;
            ExecutionContext context = deferredCoroutine.getContext();
            Object oldState = ThreadContextSupport.update(context, threadState);
            // An owner is looked up only when the update returned something other than NONE. With
            // no owner, the finally block always restores the old state.
            ThreadContextOwner owner = oldState != ThreadContextSupport.NONE ? ThreadContextOwners.find(deferredCoroutine, context, oldState) : null;
            try {
                ExecutionContext currentContext = deferredCoroutine.getContext();
                Object takeState = takeState();
                Throwable exceptionalResult = getExceptionalResult(takeState);
                // The job is fetched only when there is no failure and the mode is cancellable. A
                // failed state is therefore resumed with its own cause even if the job is
                // cancelled.
                CancellableJob job = (exceptionalResult != null || !ResumeModes.isCancellable(this.resumeMode)) ? null : (CancellableJob) currentContext.get((ExecutionContext.Key) CancellableJob.KEY);
                if (job == null || job.isActive()) {
                    if (exceptionalResult != null) {
                        Result.Companion companion = Result.Companion;
                        deferredCoroutine.resumeWith(Result.constructor_impl(ResultFailures.create(exceptionalResult)));
                    } else {
                        Result.Companion companion = Result.Companion;
                        deferredCoroutine.resumeWith(Result.constructor_impl(getSuccessfulResult(takeState)));
                    }
                } else {
                    CancellationException cancellation = job.getCancellationException();
                    onCancellation(takeState, (Throwable) cancellation);
                    Result.Companion companion = Result.Companion;
                    Throwable cause = cancellation;
                    // The stack trace of the cancellation is recovered only when the debug flag is
                    // on and the continuation carries frame information.
                    if (DebugFlags.recoverStackTraces() && (deferredCoroutine instanceof StackFrameInfo)) {
                        cause = StackTraceRecovery.recover((Throwable) cancellation, (StackFrameInfo) deferredCoroutine);
                    }
                    deferredCoroutine.resumeWith(Result.constructor_impl(ResultFailures.create(cause)));
                }
                UnitValue unit = UnitValue.INSTANCE;
            } finally {
                // When an owner exists, the old state is restored only if its clearContext returns
                // true.
                if (owner == null || owner.clearContext()) {
                    ThreadContextSupport.restore(context, oldState);
                }
            }
        } catch (Throwable failure) {
            try {
                Result.Companion companion = Result.Companion;
                result = Result.constructor_impl(UnitValue.INSTANCE);
            } catch (Throwable resultFailure) {
                Result.Companion companion = Result.Companion;
                result = Result.constructor_impl(ResultFailures.create(resultFailure));
            }
            handleFatalException(failure, Result.exceptionOrNull_impl(result));
            return;
        }
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(UnitValue.INSTANCE);
        } catch (Throwable resultFailure) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultFailures.create(resultFailure));
        }
        // On the normal path the built Result is a success, so both arguments are null and
        // handleFatalException returns without reporting.
        handleFatalException(null, Result.exceptionOrNull_impl(result));
    }

    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        if (!(exception != null || finallyException != null)) {
            return;
        }
        // When both exist, the failure from the finally step is attached as suppressed to the main
        // one, which becomes the cause of the wrapped error.
        if ((exception != null) && (finallyException != null)) {
            Throwables.addSuppressed(exception, finallyException);
        }
        StringBuilder message = new StringBuilder("Fatal exception in coroutines machinery for ").append(this).append(". Please read KDoc to 'handleFatalException' method and report this incident to maintainers");
        if (exception == null) {
            exception = finallyException;
        }
        // The early return above guarantees that at least one argument is non-null here.
        Intrinsics.checkNotNull(exception);
        CoroutinesInternalError error = new CoroutinesInternalError(message.toString(), exception);
        ExceptionHandlers.handle(delegate().getContext(), (Throwable) error);
    }
}
