package common

import android.view.View
import com.facebook.react.uimanager.UIManagerModule

/**
 * Looks up the native view JS made for a binding (by its view tag) so a list cell can fill it.
 */
class ViewCreator(private val uiManager: UIManagerModule) {

    fun createView(tag: Int, className: String): View {
        return uiManager.resolveView(tag)
            ?: throw IllegalStateException("No native view with tag $tag for $className")
    }
}
