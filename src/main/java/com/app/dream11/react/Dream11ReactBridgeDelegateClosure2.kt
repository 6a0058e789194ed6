/*
 * Factory that fetches the ReactDelegate from the application context, which must implement
 * ReactDelegateProvider or the cast throws ClassCastException.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import shared.ReactDelegate
import shared.ReactDelegateProvider

internal class Dream11ReactBridgeDelegateClosure2(
    private val reactApplicationContext: ReactApplicationContext
) : () -> ReactDelegate {
    override fun invoke(): ReactDelegate {
        return (reactApplicationContext.applicationContext as ReactDelegateProvider).delegate
    }

}
