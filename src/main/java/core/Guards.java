package core;

/** Value checks for providers: a provided value must not be null. */
public final class Guards {
    private Guards() {
    }

    public static <T> T requireValue(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable provider");
        }
        return value;
    }
}
