/*
 * Dagger factory that returns a new BigPicture on each get call. Its one shared factory is held in
 * the nested Holder class and created on first access.
 */
package o;

import dagger.internal.Factory;

public final class IntentProvider implements Factory {
    @Override
    public Object get() {
        return createBigPicture();
    }

    public static IntentProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static BigPicture createBigPicture() {
        return newBigPicture();
    }

    public static BigPicture newBigPicture() {
        return new BigPicture();
    }

    static final class Holder {
        private static final IntentProvider INSTANCE = new IntentProvider();
    }
}
