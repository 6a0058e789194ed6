/*
 * Decides whether an auth token should be refreshed, using the time source fixed by the first
 * getInstance call. Also holds static token format checks and a jitter helper.
 */
package o;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {
    public static final long REFRESH_THRESHOLD_SECONDS = TimeUnit.HOURS.toSeconds(1);
    private static TokenExpiryChecker instance;
    private static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    private final TimeSource timeSource;

    private TokenExpiryChecker(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    public static TokenExpiryChecker getInstance() {
        return getInstance(SystemTimeSource.getInstance());
    }

    public static TokenExpiryChecker getInstance(TimeSource timeSource) {
        // Later time source arguments are ignored once the instance exists.
        if (instance == null) {
            instance = new TokenExpiryChecker(timeSource);
        }
        return instance;
    }

    public boolean needsRefresh(AuthToken token) {
        if (TextUtils.isEmpty(token.getToken())) {
            return true;
        }
        // Refreshes when expiry is under an hour away. A token issued at 1000 with lifetime 3600
        // expires at 4600; at now 1500 the limit is 5100, which exceeds 4600, so it refreshes.
        if (token.getIssuedAtSeconds() + token.getExpiresInSeconds() < nowSeconds() + REFRESH_THRESHOLD_SECONDS) {
            return true;
        }
        return false;
    }

    public long nowSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(nowMillis());
    }

    public long nowMillis() {
        return this.timeSource.currentTimeMillis();
    }

    static boolean hasColon(String token) {
        return token.contains(":");
    }

    static boolean matchesPattern(String token) {
        // The whole string must be A followed by exactly 38 word characters or hyphens.
        return TOKEN_PATTERN.matcher(token).matches();
    }

    public static long randomJitter() {
        return (long) (Math.random() * 1000.0d);
    }
}
