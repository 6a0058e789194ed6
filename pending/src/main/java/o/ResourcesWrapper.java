/*
 * Holds the dependency-injection components for the auth provider and builds them when configured.
 * onConfigure keeps the given config if it is an AuthProviderConfig, then builds a CoreComponent
 * from the context and that config. It injects the core API and builds a ProviderComponent around
 * an AuthProviderModule. getProviderApi reads from the ProviderComponent, so it only works after
 * onConfigure has run.
 */
package o;

import android.content.Context;

import com.dream.sports.provider.di.AuthProviderModule;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcesWrapper implements ConfigAware {

    public AuthProviderConfig authProviderConfig;

    public ProviderComponent providerComponent;

    public CoreComponent coreComponent;

    public ResourcesWrapper() {
    }

    /**
     * Each getter throws an UninitializedPropertyAccessException while its field is still null;
     * the return null after that call is never reached.
     */
    public final ProviderComponent getProviderComponent() {
        ProviderComponent providerComponent = this.providerComponent;
        if (providerComponent != null) {
            return providerComponent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("daggerProviderComponent");
        return null;
    }

    /**
     * Rejects null through checkNotNullParameter, so a field once set cannot be cleared through
     * its setter.
     */
    public final void setProviderComponent(ProviderComponent providerComponent) {
        Intrinsics.checkNotNullParameter(providerComponent, "<set-?>");
        this.providerComponent = providerComponent;
    }

    public final CoreComponent getCoreComponent() {
        CoreComponent coreComponent = this.coreComponent;
        if (coreComponent != null) {
            return coreComponent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
        return null;
    }

    public final void setCoreComponent(CoreComponent coreComponent) {
        Intrinsics.checkNotNullParameter(coreComponent, "<set-?>");
        this.coreComponent = coreComponent;
    }

    public final AuthProviderConfig getAuthProviderConfig() {
        AuthProviderConfig authProviderConfig = this.authProviderConfig;
        if (authProviderConfig != null) {
            return authProviderConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authProviderConfig");
        return null;
    }

    public final void setAuthProviderConfig(AuthProviderConfig authProviderConfig) {
        Intrinsics.checkNotNullParameter(authProviderConfig, "<set-?>");
        this.authProviderConfig = authProviderConfig;
    }

    private final void initComponents(Context context) {
        CoreComponentCreator.Companion coreBuilder = CoreComponentCreator.Companion;
        // The stored config is cast to AppConfig here and to BaseMenuHelper below, so it must
        // implement both; if no AuthProviderConfig was ever stored, the getter throws before
        // anything is built.
        setCoreComponent(coreBuilder.build(context, (AppConfig) getAuthProviderConfig()));
        getCoreComponent().inject(getCoreComponent().coreApi());
        // Built after the core component because the module takes the core API from it.
        setProviderComponent(ProviderComponentCreator.builder()
                .module(new AuthProviderModule(getCoreComponent().coreApi(), (BaseMenuHelper) getAuthProviderConfig()))
                .build());
    }

    private final void updateAuthProviderConfig(AppConfig appConfig) {
        // A config of another type is ignored, and any AuthProviderConfig stored earlier stays in
        // place.
        if (appConfig instanceof AuthProviderConfig) {
            setAuthProviderConfig((AuthProviderConfig) appConfig);
        }
    }

    public final ProviderApi getProviderApi() {
        ProviderComponent providerComponent = getProviderComponent();
        ProviderApi providerApi = providerComponent.api();
        return providerApi;
    }

    @Override
    public void onConfigure(Context context, AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appConfig, "config");
        updateAuthProviderConfig(appConfig);
        initComponents(context);
    }
}
