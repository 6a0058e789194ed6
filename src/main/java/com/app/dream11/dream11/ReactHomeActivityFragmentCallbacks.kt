package com.app.dream11.dream11

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import o.AppComponent

/**
 * Forwards only paused, stopped and resumed events; the other lifecycle callbacks keep the default
 * empty behaviour.
 */
class ReactHomeActivityFragmentCallbacks internal constructor() :
        FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentPaused(fm, fragment)
        // The component is looked up on each event rather than held, so the application component
        // must already exist when fragments change state.
        AppComponent.get().onXdkEvent().onPaused(fragment)
    }

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentStopped(fm, fragment)
        AppComponent.get().onXdkEvent().onStopped(fragment)
    }

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fm, fragment)
        AppComponent.get().onXdkEvent().onResumed(fragment)
    }
}
