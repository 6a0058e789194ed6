/*
 * Factory that returns FeatureRegistry.instance.tracker, read afresh on every invoke and never
 * cached.
 */
package com.app.dream11.react

import shared.AnalyticsTracker
import shared.FeatureRegistry

internal object Dream11ReactBridgeAppFeatureClosure2 : () -> AnalyticsTracker {
    override fun invoke(): AnalyticsTracker {
        return FeatureRegistry.instance.tracker
    }
}
