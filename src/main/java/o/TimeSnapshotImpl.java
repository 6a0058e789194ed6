/*
 * An immutable holder of three millisecond clock readings, with value equality against any
 * TimeSnapshot. The accessors return the constructor arguments unchanged, and equals, hashCode and
 * toString all cover the three fields.
 */
package o;

/** The value class behind TimeSnapshot.create: the three clock readings taken together. */
final class TimeSnapshotImpl extends TimeSnapshot {
    private final long wallTimeMillis;
    private final long elapsedRealtimeMillis;
    private final long uptimeMillis;

    TimeSnapshotImpl(long wallTimeMillis, long elapsedRealtimeMillis, long uptimeMillis) {
        this.wallTimeMillis = wallTimeMillis;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public long wallTimeMillis() {
        return wallTimeMillis;
    }

    @Override
    public long elapsedRealtimeMillis() {
        return elapsedRealtimeMillis;
    }

    @Override
    public long uptimeMillis() {
        return uptimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the TimeSnapshot accessors rather than this class, so
        // another implementation with the same three readings counts as equal.
        if (!(o instanceof TimeSnapshot)) {
            return false;
        }
        TimeSnapshot that = (TimeSnapshot) o;
        return wallTimeMillis == that.wallTimeMillis()
                && elapsedRealtimeMillis == that.elapsedRealtimeMillis()
                && uptimeMillis == that.uptimeMillis();
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // Each long is folded to an int by XOR of its high and low halves, then mixed by
        // multiplying by 1000003. For example, 1 folds to 1, and 2^32 folds to 1 as well.
        h = (h * 1000003) ^ (int) ((wallTimeMillis >>> 32) ^ wallTimeMillis);
        h = (h * 1000003) ^ (int) ((elapsedRealtimeMillis >>> 32) ^ elapsedRealtimeMillis);
        h = (h * 1000003) ^ (int) ((uptimeMillis >>> 32) ^ uptimeMillis);
        return h;
    }

    @Override
    public String toString() {
        return "TimeSnapshot{wallTimeMillis=" + wallTimeMillis + ", elapsedRealtimeMillis=" + elapsedRealtimeMillis
                + ", uptimeMillis=" + uptimeMillis + "}";
    }
}
