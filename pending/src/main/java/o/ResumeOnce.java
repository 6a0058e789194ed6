/*
 * Lets one waiting coroutine be woken by resume signals through a single state slot that is
 * updated atomically. allocate and release move the slot between free (null) and idle. await parks
 * a call in the slot, tryResume either wakes that call or leaves a pending marker, and
 * getAndMarkResumed resets the slot to idle and reports whether a signal arrived. A resume that
 * comes before the call is parked is kept as pending, and await then resumes at once.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;

final class ResumeOnce extends SlotBase {
    // null while free, otherwise the idle marker, the pending marker or the waiting call
    volatile Object _state;
    static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(ResumeOnce.class, Object.class, "_state");

    @Override
    public boolean allocate(Object obj) {
        return tryStart();
    }

    @Override
    public Resumable[] release(Object obj) {
        return clearState();
    }

    public ResumeOnce() {
        this._state = null;
    }

    public boolean tryStart() {
        // Only a free slot can be claimed, and a claimed slot starts idle.
        if (this._state != null) {
            return false;
        }
        this._state = SlotStates.idle();
        return true;
    }

    public Resumable<VoidValue>[] clearState() {
        this._state = null;
        return ResumableArrays.EMPTY;
    }

    public final void tryResume() {
        // Retries until a compare-and-set succeeds or there is nothing to do: a free or pending
        // slot is left alone, idle becomes pending, and a waiting call is swapped back to idle
        // before it is resumed.
        while (true) {
            Object obj = this._state;
            if (obj == null) {
                return;
            }
            if (obj == SlotStates.pending()) {
                return;
            }
            if (obj == SlotStates.idle()) {
                if (STATE.compareAndSet(this, obj, SlotStates.pending())) {
                    return;
                }
            } else if (STATE.compareAndSet(this, obj, SlotStates.idle())) {
                Resumable resumable = (Resumable) ((SuspendedCall) obj);
                Result.Companion companion = Result.Companion;
                resumable.resumeWith(Result.constructor_impl(VoidValue.INSTANCE));
                return;
            }
        }
    }

    public final boolean getAndMarkResumed() {
        Object andSet = STATE.getAndSet(this, SlotStates.idle());
        Intrinsics.checkNotNull(andSet);
        if (DebugFlags.assertionsEnabled() && !(!(andSet instanceof SuspendedCall))) {
            throw new AssertionError();
        }
        // True only if a signal arrived since the last reset: pending becomes idle and returns
        // true, and idle stays idle and returns false.
        return andSet == SlotStates.pending();
    }

    public final Object await(Resumable<? super VoidValue> caller) {
        Resumable intercepted=SuspendSupport.intercept(caller);
        SuspendedCall call=new SuspendedCall(intercepted,1);
        call.prepare();
        CancellableCall cancellable=call;
        if (DebugFlags.assertionsEnabled() && !(!(this._state instanceof SuspendedCall))) {
            throw new AssertionError();
        }
        // Parking succeeds only from idle; if the slot is already pending, the signal came first,
        // so the call is resumed immediately instead of waiting.
        if (!STATE.compareAndSet(this, SlotStates.idle(), cancellable)) {
            if (DebugFlags.assertionsEnabled()) {
                if (!(this._state == SlotStates.pending())) {
                    throw new AssertionError();
                }
            }
            Resumable waiter=(Resumable) cancellable;
            Result.Companion companion=Result.Companion;
            waiter.resumeWith(Result.constructor_impl(VoidValue.INSTANCE));
        }
        Object result = call.getResult();
        if (result == SuspendSupport.suspended()) {
            SuspendProbes.onSuspended(caller);
        }
        // Returns the suspended marker while the call is still waiting, and the unit value once it
        // has been resumed.
        return result == SuspendSupport.suspended() ? result : VoidValue.INSTANCE;
    }
}
