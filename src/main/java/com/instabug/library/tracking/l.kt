package com.instabug.library.tracking

/**
 * The screens tracker, built on the screens root (the delegate that follows the application's
 * activities). The callers in this build only create it.
 */
internal class l(private val screensRoot: InstabugInternalTrackingDelegate)
