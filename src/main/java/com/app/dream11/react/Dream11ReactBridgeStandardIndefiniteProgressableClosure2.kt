/*
 * Builds a new StandardIndefiniteProgressable each time it is invoked. It uses the activity
 * current at that moment, which React Native may report as null.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import o.StandardIndefiniteProgressable

class Dream11ReactBridgeStandardIndefiniteProgressableClosure2(private val reactApplicationContext: ReactApplicationContext):() -> StandardIndefiniteProgressable {
    override fun invoke(): StandardIndefiniteProgressable {
        return StandardIndefiniteProgressable(reactApplicationContext.currentActivity)
    }
}
