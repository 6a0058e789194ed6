package com.app.dream11.react

import common.AppComponent
import common.HomeFeature

/**
 * Provider that supplies the HomeFeature from AppComponent for D11ReactJSIModuleImpl.homeFeature.
 */
internal object D11ReactJSIModuleImplHomeFeatureClosure2 : () -> HomeFeature {

    /**
     * Invokes the provider to get the HomeFeature instance.
     *
     * @return HomeFeature instance from AppComponent
     */
    override fun invoke(): HomeFeature {
        // Every call asks AppComponent again, so no instance is held by this provider.
        return AppComponent.getInstance().homeFeature
    }
}
