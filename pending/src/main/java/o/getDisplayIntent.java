/*
 * Dagger factory that builds a new getHintAvoidBackgroundClipping from a provided
 * getStartScrollBottom; get, provideInstance and newInstance form one chain.
 */
package o;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class getDisplayIntent implements Factory {
    private final Provider<getStartScrollBottom> provider;

    @Override
    public Object get() {
        return provideInstance();
    }

    public getDisplayIntent(Provider<getStartScrollBottom> provider) {
        this.provider = provider;
    }

    public getHintAvoidBackgroundClipping provideInstance() {
        // Asks the provider for a dependency on every call and constructs a fresh object, so this
        // factory caches nothing.
        return newInstance(this.provider.get());
    }

    public static getDisplayIntent create(Provider<getStartScrollBottom> provider) {
        return new getDisplayIntent(provider);
    }

    /**
     * Lets callers build the object directly from a dependency they already hold, without a
     * provider.
     */
    public static getHintAvoidBackgroundClipping newInstance(getStartScrollBottom dependency) {
        return new getHintAvoidBackgroundClipping(dependency);
    }
}
