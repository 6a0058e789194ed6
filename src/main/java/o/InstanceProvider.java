/*
 * Dagger factory that builds a new SizePreset on every get call. Its single shared instance sits
 * in the nested Holder class and is created on the first getInstance call.
 */
package o;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory {
    @Override
    public Object get() {
        return createSizePreset();
    }

    public static InstanceProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static SizePreset createSizePreset() {
        return newSizePreset();
    }

    public static SizePreset newSizePreset() {
        return new SizePreset();
    }

    /**
     * The JVM initializes this class only when it is first used, which makes INSTANCE lazy without
     * locking.
     */
    static final class Holder {
        private static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
