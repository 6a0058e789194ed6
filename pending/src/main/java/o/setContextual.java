package o;

final class setContextual {
    /**
     * Null if the full runtime class cannot be loaded, so callers of getFull must handle null.
     */
    private static final addExtras full = loadFull();
    private static final addExtras lite = new extend();

    static addExtras getFull() {
        return full;
    }

    static addExtras getLite() {
        return lite;
    }

    // Returns null when the full protobuf runtime is not on the classpath.
    private static addExtras loadFull() {
        try {
            return (addExtras) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            return null;
        }
    }
}
