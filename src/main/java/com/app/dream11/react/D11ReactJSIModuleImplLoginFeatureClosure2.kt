package com.app.dream11.react

import common.AppComponent
import common.LoginFeature

/**
 * Provider that supplies the LoginFeature from AppComponent for D11ReactJSIModuleImpl.loginFeature.
 */
internal object D11ReactJSIModuleImplLoginFeatureClosure2 : () -> LoginFeature {

    /**
     * Invokes the provider to get the LoginFeature instance.
     *
     * @return LoginFeature instance from AppComponent
     */
    override fun invoke(): LoginFeature {
        // This provider fetches the feature from AppComponent on each call and keeps no reference.
        return AppComponent.getInstance().loginFeature
    }
}
