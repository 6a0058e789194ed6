/*
 * Brings up the feature-flag module from a module config in three ordered steps: keep the config,
 * build and start the flag service, then push the config's settings to it when flags are enabled.
 * The config is stored in a field first because both later steps read it from there. The service
 * comes from a CoreComponentProvider core component and a Dagger FeatureFlagComponent that is fed
 * the core client and the same config. Any field found null on the way ends the run with Kotlin's
 * uninitialized-property exception, so a config of another type fails in initService before any
 * service starts.
 */
package o;

import android.content.Context;

import com.dream.sports.feature.di.FeatureFlagModule;
import com.dream.sports.pluggermodule.base.CoreClient;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagInitializer implements ModuleInitializer {
    private FeatureFlagConfig featureFlagConfig;
    private BaseFeatureFlagService baseFeatureFlagService;
    private CoreComponent coreComponent;

    @Override
    public void initialize(Context context, ModuleConfig config) {
        // A null context or config is rejected here, before any state changes.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        setConfig(config);
        initService(context);
        applyFeatureFlag();
    }

    private final void initService(Context context) {
        // Builds the core component from the context and config, wires it to its own core client,
        // then builds the feature-flag component from that client and config and starts the
        // service it returns.
        CoreComponentProvider.Companion companion = CoreComponentProvider.Companion;
        FeatureFlagConfig featureFlagConfig = this.featureFlagConfig;
        BaseFeatureFlagService baseFeatureFlagService = null;
        // The config must already be stored by setConfig; if the initialize argument was not a
        // FeatureFlagConfig this throws and no component is created.
        if (featureFlagConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            featureFlagConfig = null;
        }
        CoreComponent coreComponent = companion.create(context, featureFlagConfig);
        this.coreComponent = coreComponent;
        if (coreComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            coreComponent = null;
        }
        CoreComponent coreComponent2 = this.coreComponent;
        if (coreComponent2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            coreComponent2 = null;
        }
        // Hands the core component back the core client it exposes itself, before that client is
        // read again to build the feature-flag module.
        coreComponent.attachCoreClient(coreComponent2.getCoreClient());
        FeatureFlagComponent.Builder builder = DaggerFeatureFlagComponent.builder();
        CoreComponent coreComponent3 = this.coreComponent;
        if (coreComponent3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            coreComponent3 = null;
        }
        CoreClient coreClient = coreComponent3.getCoreClient();
        FeatureFlagConfig featureFlagConfig2 = this.featureFlagConfig;
        if (featureFlagConfig2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            featureFlagConfig2 = null;
        }
        // The module gets the same core client and config as the core component, so both
        // components share one configuration.
        FeatureFlagComponent featureFlagComponent = builder.featureFlagModule(new FeatureFlagModule(coreClient, featureFlagConfig2)).build();
        if (featureFlagComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerFeatureFlagComponent");
            featureFlagComponent = null;
        }
        BaseFeatureFlagService service = featureFlagComponent.baseFeatureFlagService();
        this.baseFeatureFlagService = service;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
        } else {
            baseFeatureFlagService = service;
        }
        // The service is started here, before applyFeatureFlag sends it any settings.
        baseFeatureFlagService.start();
    }

    private final void setConfig(ModuleConfig config) {
        // A config of any other type is ignored, leaving the field as it was; on the first call it
        // stays null, and on a later call an earlier FeatureFlagConfig is kept.
        if (config instanceof FeatureFlagConfig) {
            this.featureFlagConfig = (FeatureFlagConfig) config;
        }
    }

    private final void applyFeatureFlag() {
        FeatureFlagConfig featureFlagConfig = this.featureFlagConfig;
        FeatureFlagConfig featureFlagConfig2 = null;
        if (featureFlagConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            featureFlagConfig = null;
        }
        // Settings reach the service only when the config's enabled flag is true; otherwise the
        // started service keeps whatever settings it already had.
        if (featureFlagConfig.isEnabled()) {
            BaseFeatureFlagService service = this.baseFeatureFlagService;
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
                service = null;
            }
            FeatureFlagConfig featureFlagConfig3 = this.featureFlagConfig;
            if (featureFlagConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            } else {
                featureFlagConfig2 = featureFlagConfig3;
            }
            service.applySettings(featureFlagConfig2.getConfig());
        }
    }
}
