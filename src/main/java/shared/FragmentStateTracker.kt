package shared

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows a fragment's lifecycle from its construction: [state] is the last state the fragment
 * reached, kept for error reports about screens that were already gone.
 */
class FragmentStateTracker(fragment: Fragment) : LifecycleEventObserver {
    var state: Lifecycle.State = Lifecycle.State.INITIALIZED
        private set

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        state = event.targetState
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
        }
    }
}
