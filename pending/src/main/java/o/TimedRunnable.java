/*
 * An abstract Runnable that carries a delay in milliseconds and an owner. The no-argument
 * constructor uses a delay of 0 and DefaultOwner.INSTANCE.
 */
package o;

public abstract class TimedRunnable implements Runnable {

    public long delayMillis;
    public OwnerInfo owner;

    public TimedRunnable(long delayMillis, OwnerInfo owner) {
        this.delayMillis = delayMillis;
        this.owner = owner;
    }

    public TimedRunnable() {
        this(0, DefaultOwner.INSTANCE);
    }
}
