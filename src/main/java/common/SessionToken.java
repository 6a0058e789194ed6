/*
 * A read-only lookup over a map of string claims. EMPTY is a shared instance backed by an empty
 * map.
 */
package common;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class SessionToken {
    public static final SessionToken EMPTY;
    private final Map<String, String> claims;

    static {
        SessionToken sessionToken = new SessionToken(Collections.emptyMap());
        EMPTY = sessionToken;
    }

    /**
     * Stores the given map as it is, without copying it. The constructor is package-private, so
     * only this package can create tokens.
     */
    SessionToken(Map<String, String> claims) {
        this.claims = claims;
    }

    public Set<String> keys() {
        return this.claims.keySet();
    }

    /**
     * Returns null for a key that is not present.
     */
    public String get(String key) {
        return this.claims.get(key);
    }
}
