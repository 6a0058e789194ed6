/*
 * Token string with creation time and lifetime, built through builder(), which returns an
 * AutoTokenData.Builder whose setters each return the builder for chaining.
 */
package o;

public abstract class TokenData {
    public abstract long getCreatedAt();

    public abstract long getExpiresIn();

    public abstract String getToken();

    public static Builder builder() {
        return new AutoTokenData.Builder();
    }

    public abstract static class Builder {
        public abstract TokenData build();

        public abstract Builder setCreatedAt(long createdAt);

        public abstract Builder setExpiresIn(long expiresIn);

        public abstract Builder setToken(String token);
    }
}
