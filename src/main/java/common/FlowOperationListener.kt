package common

import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import io.reactivex.Observable

/**
 * Receives a flow state that a view wants opened, either fire-and-forget or waiting for its result.
 */
interface FlowOperationListener {
    fun performFlowOperation(flowState: FlowState)

    fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult>
}
