package com.app.dream11.react

import common.AppComponent
import common.AppFeature

/**
 * Provider that supplies the AppFeature from AppComponent for D11ReactJSIModuleImpl.appFeature.
 */
internal object D11ReactJSIModuleImplAppFeatureClosure2 : () -> AppFeature {

    /**
     * Invokes the provider to get the AppFeature instance.
     *
     * @return AppFeature instance from AppComponent
     */
    override fun invoke(): AppFeature {
        // The component is looked up on every call rather than captured, so each caller gets
        // whatever AppComponent holds at that moment.
        return AppComponent.getInstance().appFeature
    }
}
