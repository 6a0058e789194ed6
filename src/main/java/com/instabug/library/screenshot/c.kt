package com.instabug.library.screenshot

/**
 * The SDK's screenshot captor, shared as [a]. The capturing itself stands nowhere in this build.
 */
internal class c private constructor() : ScreenshotCaptor {
    companion object {
        @JvmField
        val a = c()
    }
}
