/*
 * Forwards fragment pause, stop and resume events to the application component's onXdkEvent
 * handler, after the base callback has run. Each callback looks the component up again on every
 * event, so nothing is cached between events.
 */
package com.app.dream11.dream11

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ReactHomeActivityFragmentCallbacks internal constructor() :
        FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentPaused(fm, fragment)
        DreamApplication.appComponent().onXdkEvent().onPaused(fragment)
    }

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentStopped(fm, fragment)
        DreamApplication.appComponent().onXdkEvent().onStopped(fragment)
    }

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fm, fragment)
        DreamApplication.appComponent().onXdkEvent().onResumed(fragment)
    }
}
