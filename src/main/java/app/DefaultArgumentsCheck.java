package app;

public final class DefaultArgumentsCheck {
    // Super calls that pass default arguments cannot be dispatched on this target.
    public static void checkNoDefaults(Object obj) {
        // Any non-null argument means defaults were requested, which this target cannot handle, so
        // it fails fast.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onExperimentsFetched");
        }
    }
}
