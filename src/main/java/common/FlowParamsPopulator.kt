package common

import com.app.dream11.model.FlowState
import java.io.Serializable

/** Fills the params a React Native screen is opened with from a flow state. */
object FlowParamsPopulator {

    /** Copies the flow state's extras into [params]; keys already there are replaced. */
    @JvmStatic
    fun populate(flowState: FlowState, params: MutableMap<String, Serializable>) {
        params.putAll(WebViewUtils.toSerializableMap(flowState.extras))
    }
}
