/*
 * Holds an immutable token with its creation time and lifetime, and compares it by value against
 * any TokenData. The nested Builder keeps the three properties in nullable fields so that build
 * can tell which were never set. It constructs the value only when all three are present.
 */
package o;

/** The generated value implementation of TokenData, with its builder (TokenData.builder()). */
final class AutoTokenData extends TokenData {
    private final long createdAt;
    private final long expiresIn;
    private final String token;

    private AutoTokenData(long createdAt, long expiresIn, String token) {
        this.createdAt = createdAt;
        this.expiresIn = expiresIn;
        this.token = token;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public long getExpiresIn() {
        return expiresIn;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TokenData)) {
            return false;
        }
        TokenData that = (TokenData) o;
        // Compares through the getters, so any TokenData with equal fields is equal; token is
        // non-null here because setToken rejects null.
        return createdAt == that.getCreatedAt() && expiresIn == that.getExpiresIn() && token.equals(that.getToken());
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // Folds each long to an int by XORing its high and low halves and mixes it in with the
        // multiplier 1000003; e.g. createdAt 2^32+5 folds to 1 XOR 5 = 4.
        h = (h * 1000003) ^ (int) ((createdAt >>> 32) ^ createdAt);
        h = (h * 1000003) ^ (int) ((expiresIn >>> 32) ^ expiresIn);
        return (h * 1000003) ^ token.hashCode();
    }

    @Override
    public String toString() {
        return "TokenData{createdAt=" + createdAt + ", expiresIn=" + expiresIn + ", token=" + token + "}";
    }

    static final class Builder extends TokenData.Builder {
        /**
         * Boxed so that null marks a property not yet set; a primitive would default to 0 and let
         * an omitted value pass build.
         */
        private Long createdAt;
        private Long expiresIn;
        private String token;

        @Override
        public TokenData.Builder setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public TokenData.Builder setExpiresIn(long expiresIn) {
            this.expiresIn = expiresIn;
            return this;
        }

        @Override
        public TokenData.Builder setToken(String token) {
            // Rejects null at once, so a null token fails here rather than as a missing property
            // in build.
            if (token == null) {
                throw new NullPointerException("Null token");
            }
            this.token = token;
            return this;
        }

        @Override
        public TokenData build() {
            // Collects the name of every unset property, so one exception lists them all; e.g.
            // with only expiresIn set the message ends " createdAt token".
            String missing = "";
            if (createdAt == null) {
                missing += " createdAt";
            }
            if (expiresIn == null) {
                missing += " expiresIn";
            }
            if (token == null) {
                missing += " token";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoTokenData(createdAt, expiresIn, token);
        }
    }
}
