package com.app.dream11.react

import common.AppComponent
import common.DepositFeature

/**
 * Provider that supplies the DepositFeature from AppComponent for D11ReactJSIModuleImpl.depositFeature.
 */
internal object D11ReactJSIModuleImplDepositFeatureClosure2 : () -> DepositFeature {

    /**
     * Invokes the provider to get the DepositFeature instance.
     *
     * @return DepositFeature instance from AppComponent
     */
    override fun invoke(): DepositFeature {
        // The feature is fetched from the AppComponent singleton each time this provider runs.
        return AppComponent.getInstance().depositFeature
    }
}
