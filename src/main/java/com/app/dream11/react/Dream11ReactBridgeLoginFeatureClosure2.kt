/*
 * Returns the login feature from the AppFeatureRegistry singleton each time it is invoked.
 */
package com.app.dream11.react

import o.AppFeatureRegistry
import o.LoginFeature

object Dream11ReactBridgeLoginFeatureClosure2:() -> LoginFeature {
    override fun invoke(): LoginFeature {
        return AppFeatureRegistry.getInstance().loginFeature
    }
}
