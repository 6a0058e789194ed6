/*
 * Factory that returns the deep link router held by FeatureRegistry.instance, read on each invoke.
 */
package com.app.dream11.react

import shared.DeepLinkRouter
import shared.FeatureRegistry

internal object Dream11ReactBridgeDeepLinkingFeatureClosure2 : () -> DeepLinkRouter {
    override fun invoke(): DeepLinkRouter {
        return FeatureRegistry.instance.deepLinks
    }
}
