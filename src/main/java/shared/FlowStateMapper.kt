package shared

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** The FlowState that navigates to a named flow. */
object FlowStateMapper {
    @JvmStatic
    fun toFlowState(flowState: FlowStates): FlowState = FlowState(flowState)
}
