package o;

/**
 * How often the watermark processor asks again for a timeline while it has none in force: at most
 * maxAttempts times, each at least delayMillis after the one before.
 */
public class RetryPolicy {
    private final int maxAttempts;
    private final long delayMillis;

    public RetryPolicy(int maxAttempts, long delayMillis) {
        this.maxAttempts = maxAttempts;
        this.delayMillis = delayMillis;
    }

    /** Whether the attempt numbered attempt (from 0) may go out this long after the last one. */
    public boolean allows(int attempt, long sinceLastMillis) {
        return attempt < maxAttempts && sinceLastMillis >= delayMillis;
    }

    public boolean isExhausted(int attempts) {
        return attempts >= maxAttempts;
    }
}
