package com.app.dream11.react

import common.AppComponent
import common.DeepLinkFeature

/**
 * Provider that supplies the DeepLinkFeature from AppComponent for D11ReactJSIModuleImpl.deepLinkingFeature.
 */
internal object D11ReactJSIModuleImplDeepLinkingFeatureClosure2 : () -> DeepLinkFeature {

    /**
     * Invokes the provider to get the DeepLinkFeature instance.
     *
     * @return DeepLinkFeature instance from AppComponent
     */
    override fun invoke(): DeepLinkFeature {
        // The feature is read fresh from AppComponent on every invocation instead of being stored.
        return AppComponent.getInstance().deepLinkFeature
    }
}
