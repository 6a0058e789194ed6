/*
 * builder() hands out a Builder whose build() returns a new, empty CoreComponent on each call.
 */
package common;

/**
 * Builds the app's CoreComponent.
 */
public final class CoreComponentFactory {
    private CoreComponentFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public CoreComponent build() {
            return new CoreComponent() {
            };
        }
    }
}
