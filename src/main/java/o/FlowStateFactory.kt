package o

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import shared.FlowStateMapper

/** Makes the FlowState that navigates to a named flow. */
object FlowStateFactory {
    @JvmStatic
    fun create(flowState: FlowStates): FlowState = FlowStateMapper.toFlowState(flowState)
}
