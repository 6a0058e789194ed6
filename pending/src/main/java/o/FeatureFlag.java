/*
 * Lazily created process-wide holder of one boolean flag, false until setFlag is called.
 * getInstance builds it through the private constructor, which passes null to the public one and
 * so triggers ActivityOptionsCompat$Api16Impl.InstrumentAction().
 */
package o;

public class FeatureFlag {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * every thread.
     */
    private static volatile FeatureFlag INSTANCE;
    private boolean flag = false;

    public FeatureFlag(ActivityOptionsCompat$Api16Impl impl) {
        if (impl == null) {
            ActivityOptionsCompat$Api16Impl.InstrumentAction();
        }
    }

    public static FeatureFlag getInstance() {
        if (INSTANCE == null) {
            synchronized (FeatureFlag.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FeatureFlag();
                }
            }
        }
        return INSTANCE;
    }

    private FeatureFlag() {
        this(null);
    }

    public void setFlag(boolean enabled) {
        this.flag = enabled;
    }

    public boolean isFlag() {
        return this.flag;
    }
}
