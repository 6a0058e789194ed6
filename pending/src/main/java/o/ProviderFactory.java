/*
 * Supplies a FeatureFlagRepository for Dagger, which FeatureFlagModule builds from a
 * FeatureFlagSource taken from an injected Provider. The static provide rejects a null result, and
 * valueOf is an untyped route to get.
 */
package o;

import com.dream.sports.feature.di.FeatureFlagModule;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
    private final FeatureFlagModule featureFlagModule;
    private final Provider<FeatureFlagSource> provider;

    public Object valueOf() {
        return get();
    }

    public ProviderFactory(FeatureFlagModule featureFlagModule, Provider<FeatureFlagSource> provider) {
        this.featureFlagModule = featureFlagModule;
        this.provider = provider;
    }

    public FeatureFlagRepository get() {
        // The source is fetched on each call, not at construction, so creating the factory never
        // creates a source.
        return provide(this.featureFlagModule, this.provider.get());
    }

    public static ProviderFactory create(FeatureFlagModule featureFlagModule, Provider<FeatureFlagSource> provider) {
        return new ProviderFactory(featureFlagModule, provider);
    }

    public static FeatureFlagRepository provide(FeatureFlagModule featureFlagModule, FeatureFlagSource source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureFlagModule.provideFeatureFlagRepository(source));
    }
}
