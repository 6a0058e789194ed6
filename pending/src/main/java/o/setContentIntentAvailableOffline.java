/*
 * Dagger factory for setContentAction. get and both static creators return a new action on each
 * call, while getInstance returns one shared factory.
 */
package o;

import dagger.internal.Factory;

public final class setContentIntentAvailableOffline implements Factory {
    @Override
    public Object get() {
        return newAction();
    }

    public static setContentAction newAction() {
        return createAction();
    }

    public static setContentIntentAvailableOffline getInstance() {
        return Companion.INSTANCE;
    }

    public static setContentAction createAction() {
        return new setContentAction();
    }

    // Holds the shared factory instance.
    static final class Companion {
        /**
         * The holder class creates the shared factory the first time getInstance touches it.
         */
        private static final setContentIntentAvailableOffline INSTANCE = new setContentIntentAvailableOffline();
    }
}
