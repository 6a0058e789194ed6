/*
 * Supplies a FeatureFlagStore for Dagger from FeatureFlagModule.provideFeatureFlagStore. Both get
 * and the untyped valueOf go through the static provide, and nothing is cached.
 */
package o;

import com.dream.sports.feature.di.FeatureFlagModule;
import dagger.internal.Factory;

public final class AlwaysVisibleFactory implements Factory {
    private final FeatureFlagModule featureFlagModule;

    public Object valueOf() {
        return get();
    }

    public AlwaysVisibleFactory(FeatureFlagModule featureFlagModule) {
        this.featureFlagModule = featureFlagModule;
    }

    public FeatureFlagStore get() {
        return provide(this.featureFlagModule);
    }

    public static AlwaysVisibleFactory create(FeatureFlagModule featureFlagModule) {
        return new AlwaysVisibleFactory(featureFlagModule);
    }

    public static FeatureFlagStore provide(FeatureFlagModule featureFlagModule) {
        // checkNotNullFromProvides throws if the module returns null, so no null store reaches a
        // caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureFlagModule.provideFeatureFlagStore());
    }
}
