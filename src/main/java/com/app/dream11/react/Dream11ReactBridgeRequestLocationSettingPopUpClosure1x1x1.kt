/*
 * For request code 212, resolves the promise true when the result code is RESULT_OK and false for
 * any other result code. Any other request code leaves the promise unsettled.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Promise

class Dream11ReactBridgeRequestLocationSettingPopUpClosure1x1x1(private val callback:Promise):(Int,Int,Intent?)->Unit {
    override fun invoke(p1: Int, p2: Int, p3: Intent?) {
        // Only results of the location settings request are handled
        if (p1 == 212) {
            if (p2 == Activity.RESULT_OK) {
                callback.resolve(true)
            } else {
                callback.resolve(false)
            }
        }
    }
}
