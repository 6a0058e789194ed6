/*
 * Task action that, when executed, resolves the held React Native promise with false.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import o.TaskAction

class Dream11ReactBridgeResolveAction(private val promise: Promise) : TaskAction {
    override fun execute() {
        promise.resolve(false)
    }
}
