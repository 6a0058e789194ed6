/*
 * Abstract base that holds a late-set buildAnimationMask reference; Instrument hands this object
 * to that mask, $values always reports true, and x_ always returns null. setMask must run before
 * Instrument or toString, since both read the mask through the checking getter.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class getDispatchMode extends setListenerInternal implements ViewPropertyAnimatorCompat$1, WindowCompat$Api28Impl {
    public buildAnimationMask mask;

    public final buildAnimationMask getMask() {
        buildAnimationMask current;
        current = this.mask;
        // A mask that was never set makes getMask throw instead of returning null.
        if (current == null) {
            // reports the uninitialized "job" property
            Intrinsics.throwUninitializedPropertyAccessException("job");
            current = null;
        }
        return current;
    }

    public final void setMask(buildAnimationMask mask) {
        this.mask = mask;
    }

    @Override
    public void Instrument() {
        // Fails through getMask if setMask was never called.
        getMask().values(this);
    }

    @Override
    public boolean $values() {
        return true;
    }

    @Override
    public dispatchOnProgress x_() {
        return null;
    }

    @Override
    public String toString() {
        // Produces text of the form A@B[job@C], where A and B come from this object and C from the
        // mask, so it also throws while the mask is unset.
        return setStartDelay.valueOf(this) + '@' + setStartDelay.$values(this) + "[job@" + setStartDelay.$values(getMask()) + ']';
    }
}
