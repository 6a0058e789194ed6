/*
 * Passes the flow state and the activity, which may be null, unchanged to ReactNavigator.navigate
 * and returns its result.
 */
package o

import android.app.Activity
import com.app.dream11.model.FlowState
import shared.ReactNavigator

/** The bridge's name for [ReactNavigator.navigate]. */
object ReactFlowNavigator {
    @JvmStatic
    fun navigate(state: FlowState, activity: Activity?): Boolean = ReactNavigator.navigate(state, activity)
}
