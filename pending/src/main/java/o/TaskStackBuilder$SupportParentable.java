/*
 * Builder wrapper around an editIntentAt delegate. The interface's Instrument overloads call the
 * fluent setters, which push the timeout or retain flag into the delegate and return this so calls
 * can be chained. $values reads its int straight from the delegate.
 */
package o;

import java.util.concurrent.TimeUnit;

public class TaskStackBuilder$SupportParentable implements PermissionInfoCompat$ProtectionFlags {
    private final editIntentAt delegate;

    @Override
    public PermissionInfoCompat Instrument(long j, TimeUnit timeUnit) {
        return setTimeout(j, timeUnit);
    }

    @Override
    public PermissionInfoCompat Instrument(boolean z) {
        return setRetain(z);
    }

    /**
     * Package-private constructor. A null delegate makes every method throw NullPointerException.
     */
    TaskStackBuilder$SupportParentable(editIntentAt delegate) {
        this.delegate = delegate;
    }

    @Override
    public int $values() {
        return this.delegate.$values();
    }

    public TaskStackBuilder$SupportParentable setTimeout(long j, TimeUnit timeUnit) {
        this.delegate.$values(j, timeUnit);
        return this;
    }

    public TaskStackBuilder$SupportParentable setRetain(boolean z) {
        this.delegate.InstrumentAction(z);
        return this;
    }
}
