/*
 * Decides whether a performance event is logged, first through a per-instance sampling draw and
 * session verbosity, then through token buckets. One random float in [0,1) is compared against the
 * configured trace and network sampling rates. Eligible events must then take a token from the
 * trace or the network RateLimiter. Each limiter reads separate foreground and background rates
 * and capacities from PerfConfig, and setForeground switches both limiters together. RateLimiter
 * state changes only inside blocks synchronized on that limiter.
 */
package core;

import android.content.Context;

import com.google.firebase.perf.util.Constants;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.SessionVerbosity;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

final class SamplingRateLimiter {

    private final PerfConfig configResolver;
    private boolean isEnabled;
    private RateLimiter traceLimiter;
    private RateLimiter networkLimiter;
    /**
     * Fixed for the life of the instance, so sampling decisions stay the same while the configured
     * rates stay the same: 0.3 against a trace rate of 0.5 passes every trace event.
     */
    private final float sampleRate;

    /** Defines size and replenish rate of a TokenBucket. */
    static class RateLimiter {

        /**
         * One second in microseconds, 1,000,000, used to turn elapsed microseconds into whole
         * tokens.
         */
        private static final long MICROS_PER_SECOND;

        static {
            PerfLogger.getInstance();
            MICROS_PER_SECOND = TimeUnit.SECONDS.toMicros(1);
        }

        private long maxCapacity;
        private long backgroundCapacity;
        private long foregroundCapacity;

        /**
         * Marks the time of the last whole token generated, not the last call, so partial accrual
         * carries over between calls.
         */
        private Timer lastRefill;

        private long tokens;
        private TokenRate currentRate;

        private TokenRate foregroundRate;
        private TokenRate backgroundRate;

        private final TimeSource clock;

        /**
         * The bucket starts full, with the rate and capacity given here; these apply until
         * setForeground swaps in the configured pair.
         */
        RateLimiter(
                TokenRate rate,
                long bucketCapacity,
                TimeSource clock,
                PerfConfig configResolver,
                String serviceName,
                boolean isLogEnabled) {
            this.clock = clock;
            this.maxCapacity = bucketCapacity;
            this.currentRate = rate;
            this.tokens = bucketCapacity;
            lastRefill = clock.now();

            configure(configResolver, serviceName, isLogEnabled);
        }

        /**
         * Returns whether there is capacity for 1 token and consumes it. If there is < 1 token and no
         * more supply has been accrued, returns false.
         */
        boolean tryAcquire() {
            synchronized (this) {
                // Refill treats lastRefill.valueOf(now) as elapsed microseconds: 2.6 s elapsed at
                // 2 tokens per second gives 5.2, which truncates to 5 tokens.
                Timer now = clock.now();

                // refill tokens
                long tokensToAdd = Math.max(0, (long) (lastRefill.valueOf(now) * currentRate.tokensPerSecond() / MICROS_PER_SECOND));
                // Clamping also applies a smaller capacity set by setForeground: 8 stored tokens
                // under a new maximum of 3 become 3.
                tokens = Math.min(tokens + tokensToAdd, maxCapacity);
                // reset lastRefill to the time of the last token generation
                if (tokensToAdd > 0) {
                    // In the example, lastRefill advances by 5 × 1,000,000 / 2 = 2,500,000 µs
                    // rather than to now, so the leftover 0.1 s counts toward the next token.
                    lastRefill =
                            new Timer(
                                    lastRefill.Instrument()
                                            + (long) (tokensToAdd * MICROS_PER_SECOND / (double) currentRate.tokensPerSecond()));
                }
                if (tokens > 0) {
                    tokens--;
                    return true;
                }
                return false;
            }
        }

        /**
         * Configure rate limiters to use foreground rates/capacity when foreground is true, and
         * background rates/capacity when foreground is false.
         */
        void setForeground(boolean foreground) {
            // Tokens are left unchanged here; a lower cap takes effect on the next tryAcquire.
            synchronized (this) {
                currentRate = foreground ? foregroundRate : backgroundRate;
                maxCapacity = foreground ? foregroundCapacity : backgroundCapacity;
            }
        }

        /**
         * Reads the foreground rate and capacity first, then the background pair, and stores each
         * as a TokenRate plus a capacity.
         */
        private void configure(PerfConfig configResolver, String serviceName, boolean isLogEnabled) {
            long rate = foregroundRateFor(configResolver, serviceName);
            long capacity = foregroundCapacityFor(configResolver, serviceName);
            this.foregroundRate = new TokenRate(capacity, rate, TimeUnit.SECONDS);

            foregroundCapacity = capacity;
            if (isLogEnabled) {
                Long.valueOf(capacity);
            }

            rate = backgroundRateFor(configResolver, serviceName);
            capacity = backgroundCapacityFor(configResolver, serviceName);
            this.backgroundRate = new TokenRate(capacity, rate, TimeUnit.SECONDS);

            backgroundCapacity = capacity;
            if (isLogEnabled) {
                Long.valueOf(capacity)
                ;
            }
        }

        private static long foregroundRateFor(PerfConfig configResolver, String serviceName) {
            return serviceName == "Trace" ? configResolver.getRateLimitSeconds() : configResolver.getRateLimitSeconds();
        }

        private static long foregroundCapacityFor(PerfConfig configResolver, String serviceName) {
            // "Trace" selects the trace event counts; any other name, such as "Network", gets the
            // network counts.
            return serviceName == "Trace" ? configResolver.getTraceEventCountForeground() : configResolver.getNetworkEventCountForeground();
        }

        private static long backgroundRateFor(PerfConfig configResolver, String serviceName) {
            return serviceName == "Trace" ? configResolver.getRateLimitSeconds() : configResolver.getRateLimitSeconds();
        }

        private static long backgroundCapacityFor(PerfConfig configResolver, String serviceName) {
            return serviceName == "Trace" ? configResolver.getTraceEventCountBackground() : configResolver.getNetworkEventCountBackground();
        }
    }

    /**
     * The limiters are built while isEnabled is still false. Both start from the same rate and
     * capacity, but each reads its own configured counts.
     */
    SamplingRateLimiter(
            TokenRate rateLimiterRate,
            long rateLimiterCapacity,
            TimeSource clock,
            float firelogSamplingRate,
            PerfConfig configResolver) {
        traceLimiter = null;
        networkLimiter = null;
        this.isEnabled = false;

        // Rejects any rate outside [0,1); for example, 1.0f fails.
        PerfUtils.checkArgument(
                (0 <= firelogSamplingRate && firelogSamplingRate < 1),
                "Sampling bucket ID should be in range [0.0f, 1.0f).");

        this.sampleRate = firelogSamplingRate;
        this.configResolver = configResolver;
        this.traceLimiter =
                new RateLimiter(
                        rateLimiterRate,
                        rateLimiterCapacity,
                        clock,
                        configResolver,
                        "Trace",
                        isEnabled);
        this.networkLimiter =
                new RateLimiter(
                        rateLimiterRate,
                        rateLimiterCapacity,
                        clock,
                        configResolver,
                        "Network",
                        isEnabled);
    }

    public SamplingRateLimiter(Context context, TokenRate firelogRate, long firelogCapacity) {
        this(
                firelogRate,
                firelogCapacity,
                new TimeSource(),
                foregroundSampleRate(),
                PerfConfig.getInstance());
        // Set after delegation, so the value applies only to this object and not to limiters
        // already built.
        isEnabled = PerfUtils.isDebugLoggingEnabled(context);
    }

    /**
     * Random.nextFloat returns a value in [0,1), which satisfies the constructor's range check.
     */
    static float foregroundSampleRate() {
        Random random = new Random();
        return random.nextFloat();
    }

    private boolean isForegroundSampled() {
        return this.sampleRate < configResolver.getTraceSamplingRate();
    }

    private boolean isBackgroundSampled() {
        return this.sampleRate < configResolver.getNetworkSamplingRate();
    }

    /**
     * A trace event that fails sampling is still logged when its first session is verbose. Events
     * exempt under isEligible return true without spending a token. An eligible event with neither
     * metric returns false.
     */
    boolean shouldLog(PerfEvent event) {
        if (event.hasTraceMetric()
                && !isForegroundSampled()
                && !isValidSession(event.getTraceMetric().getSessions())) {
            return false;
        } else if (event.hasNetworkRequestMetric()
                && !isBackgroundSampled()
                && !isValidSession(event.getNetworkRequestMetric().getSessions())) {
            return false;
        } else if (!isEligible(event)) {
            return true;
        } else if (event.hasNetworkRequestMetric()) {
            return networkLimiter.tryAcquire();
        } else if (event.hasTraceMetric()) {
            return traceLimiter.tryAcquire();
        }
        return false;
    }

    private static boolean isValidSession(List<SessionInfo> sessions) {
        // An empty session list, or a first session with no verbosity entries, counts as not
        // verbose.
        return sessions.size() > 0
                && sessions.get(0).getVerbosityCount() > 0
                && sessions.get(0).getVerbosity(0) == SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS;
    }

    // Foreground/background app traces that carry counters, and events that bypass the rate limit,
    // are not subject to the rate limiters.
    static boolean isEligible(PerfEvent event) {

        // Returns false for a foreground or background trace with at least one counter, and for
        // any event that bypasses the rate limit.
        return !(event.hasTraceMetric()
                && (event.getTraceMetric().getName()
                .equals(Constants.TraceNames.FOREGROUND_TRACE_NAME.toString())
                || event
                .getTraceMetric()
                .getName()
                .equals(Constants.TraceNames.BACKGROUND_TRACE_NAME.toString()))
                && event.getTraceMetric().getCountersCount() > 0)
                && !event.bypassesRateLimit();
    }

    /**
     * Switches both limiters together, so trace and network limits always use the same mode.
     */
    void setForeground(boolean foreground) {
        traceLimiter.setForeground(foreground);
        networkLimiter.setForeground(foreground);
    }
}
