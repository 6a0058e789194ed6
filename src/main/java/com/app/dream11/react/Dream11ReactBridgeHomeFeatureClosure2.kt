/*
 * Returns the home feature from the AppFeatureRegistry singleton each time it is invoked.
 */
package com.app.dream11.react

import o.AppFeatureRegistry
import o.HomeFeature

object Dream11ReactBridgeHomeFeatureClosure2:() -> HomeFeature {
    override fun invoke(): HomeFeature {
        return AppFeatureRegistry.getInstance().homeFeature
    }
}
