package o

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a screen's fragments in one container of the screen: [show] puts a fragment in the
 * container in place of the current one, [current] is the one shown.
 */
class FragmentHelper(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    /** Shows [fragment] under [tag]; a fragment already shown under that tag is kept. */
    fun show(fragment: Fragment, tag: String?) {
        if (tag != null && fragmentManager.findFragmentByTag(tag)?.isAdded == true) return
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }

    /** The fragment in the container, or null. */
    fun current(): Fragment? = fragmentManager.findFragmentById(containerId)
}
