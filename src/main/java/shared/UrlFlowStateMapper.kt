package shared

import com.app.dream11.model.FlowState
import common.AppUtils

/** Maps a link that is not one of the app's own pages to the flow state that opens it as a plain web page. */
object UrlFlowStateMapper {
    @JvmStatic
    fun getFlowStateForUrl(url: String, title: String): FlowState = AppUtils.createWebViewState(url, title)
}
