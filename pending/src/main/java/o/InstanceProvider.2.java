/*
 * Dagger factory that creates a new getEnabledListenerPackages on every valueOf or get call.
 */
package o;

public final class InstanceProvider implements dagger.internal.Factory {
    @Override
    public Object valueOf() {
        return get();
    }

    public static getEnabledListenerPackages get() {
        return newInstance();
    }

    public static InstanceProvider instance() {
        return Holder.instance();
    }

    public static getEnabledListenerPackages newInstance() {
        return new getEnabledListenerPackages();
    }

    /**
     * The nested class is only initialized on the first instance() call, which creates the single
     * factory lazily.
     */
    static final class Holder {
        private static final InstanceProvider INSTANCE = new InstanceProvider();

        static InstanceProvider instance() {
            return INSTANCE;
        }
    }
}
