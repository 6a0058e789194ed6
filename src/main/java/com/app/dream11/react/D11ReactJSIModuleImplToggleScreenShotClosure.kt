/*
 * Sets or clears the secure-window flag on the current activity of the React context held by the
 * bridge's reference.
 */
package com.app.dream11.react

import android.view.WindowManager

import com.facebook.react.bridge.ReactApplicationContext

import kotlin.jvm.internal.Lambda

import shared.ScreenshotPolicy

internal class D11ReactJSIModuleImplToggleScreenShotClosure(
    private val shouldBlockScreenShot: Boolean,
) : Lambda<Unit>(0), () -> Unit {

    /**
     * If the reference is cleared or there is no current activity, nothing changes.
     */
    override fun invoke() {
        (Dream11ReactBridge.getReactContextReference().get() as ReactApplicationContext?)?.currentActivity?.let {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings
            if (shouldBlockScreenShot && !ScreenshotPolicy.isScreenshotAllowed) {
                it.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            } else {
                // Any other combination clears the flag, so a policy that allows screenshots
                // overrides a block request.
                it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}
