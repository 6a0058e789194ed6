package com.app.dream11.react

import common.AppComponent
import common.ProfileFeature

/**
 * Provider that supplies the ProfileFeature from AppComponent for D11ReactJSIModuleImpl.profileFeature.
 */
internal object D11ReactJSIModuleImplProfileFeatureClosure2 : () -> ProfileFeature {

    /**
     * Invokes the provider to get the ProfileFeature instance.
     *
     * @return ProfileFeature instance from AppComponent
     */
    override fun invoke(): ProfileFeature {
        return AppComponent.getInstance().profileFeature
    }
}
