package o

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import common.WebViewUtils
import java.io.Serializable

/**
 * Turns a chat screen's flow state into the React Native route it opens and that route's props.
 * As in ReactNavigator, a flow opens the route named after it (its FlowStates name) and its
 * extras are the props; keys already in the props map are replaced.
 */
object RouteResolver {

    /** The group info screen (GroupDetailsFlowState): fills [params], returns the route. */
    @JvmStatic
    fun resolve(params: MutableMap<String, in Serializable>, flowState: FlowState): FlowStates =
        getRoute(flowState, params)

    /** The add-participants screen: fills [params], returns the route. */
    @JvmStatic
    fun resolveWith(params: MutableMap<String, in Serializable>, flowState: FlowState): FlowStates =
        getRoute(flowState, params)

    /** The mini profile: fills [params], returns the route. */
    @JvmStatic
    fun resolveFor(flowState: FlowState, params: MutableMap<String, in Serializable>): FlowStates =
        getRoute(flowState, params)

    /** Copies the flow state's extras into [params]. */
    @JvmStatic
    fun addFlowStateParams(flowState: FlowState, params: MutableMap<String, in Serializable>) {
        WebViewUtils.toSerializableMap(flowState.extras).forEach { (key, value) -> params[key] = value }
    }

    /** The flow's route; its extras go into [params] only when [withParams] is set. */
    @JvmStatic
    fun getRouteWithParams(
        params: MutableMap<String, in Serializable>,
        flowState: FlowState,
        withParams: Boolean,
    ): FlowStates {
        if (withParams) addFlowStateParams(flowState, params)
        return flowState.flowState
    }

    /** The flow's route, with its extras put into [params]. */
    @JvmStatic
    fun getRoute(flowState: FlowState, params: MutableMap<String, in Serializable>): FlowStates {
        addFlowStateParams(flowState, params)
        return flowState.flowState
    }
}
