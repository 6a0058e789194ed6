package shared

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.groups.GroupActivity
import com.app.dream11.crop.CropImageActivity
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.fclogin.FCLoginLoaderActivity
import com.app.dream11.pdfviewer.PDFViewerActivity
import com.app.dream11.social.ui.FullScreenImageActivity
import com.app.dream11.social.ui.FullScreenImageWithBlockSSActivity
import com.app.dream11.utils.FlowStates
import com.app.dream11.model.FlowState
import o.ReactRoute
import java.io.Serializable

/**
 * Navigation inside the React Native host: a flow state that names a "route" opens that route in
 * the running ReactHomeActivity instead of a new screen. Also keeps whether the chat tab is in focus.
 */
object ReactNavigator {
    const val KEY_ROUTE = "route"

    @JvmStatic
    @Volatile
    var isChatTabFocused: Boolean = false
        private set

    @JvmStatic
    fun setChatTabFocused(focused: Boolean) {
        isChatTabFocused = focused
    }

    /** Whether [state] was opened in [activity] (a ReactHomeActivity, with a route in the state). */
    @JvmStatic
    fun navigate(state: FlowState, activity: Activity?): Boolean {
        if (activity !is ReactHomeActivity || activity.isFinishing) return false
        val route = state.getString(KEY_ROUTE) ?: return false
        activity.openReactRoute(toMap(state.extras), route)
        return true
    }

    /**
     * The intent that opens [state]: the native screen its flow names (with the state and its
     * extras), else a screen of the React Native host: its "route" extra, or else the flow's name,
     * with the extras as props; a state marked clearTask starts a new task.
     */
    @JvmStatic
    fun intentFor(state: FlowState, context: Context): Intent {
        val screen = nativeScreen(state)
        val intent = if (screen != null) {
            Intent(context, screen).putExtras(state.extras).putExtra(BaseActivity.FLOW_STATE_KEY, state)
        } else {
            val flowName = state.flowState?.name.orEmpty()
            val route = state.getString(KEY_ROUTE) ?: chatRoute(state) ?: flowName
            val props = HashMap<String, Serializable>()
            toMap(state.extras).forEach { (key, value) -> if (value is Serializable) props[key] = value }
            ReactHomeActivity.instance(context, ReactRoute(route, props))
        }
        if (state.isClearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return intent
    }

    /** The JS chat windows the chat flows open (as the chat list opens them). */
    private fun chatRoute(state: FlowState): String? = when (state.flowState) {
        FlowStates.GROUP_CHAT -> com.garmeza.feature.react.ReactRoute.GroupChatWindow.name
        FlowStates.ONE_TO_ONE_CHAT -> com.garmeza.feature.react.ReactRoute.DMChatWindow.name
        else -> null
    }

    /** The native screen that shows [state]'s flow; null for the flows the JS app shows. */
    @JvmStatic
    fun nativeScreen(state: FlowState): Class<out Activity>? = when (state.flowState) {
        // A chat image's crop-and-share step is the chat's edit screen; another crop is the cropper.
        FlowStates.CROP_IMAGE -> if (state is CropShareImageFlowState) GroupActivity::class.java else CropImageActivity::class.java
        FlowStates.FC_LOGIN_LOADER -> FCLoginLoaderActivity::class.java
        FlowStates.FULL_SCREEN_IMAGE -> FullScreenImageActivity::class.java
        FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS -> FullScreenImageWithBlockSSActivity::class.java
        // A web page that is a PDF document opens in the PDF viewer.
        FlowStates.WEBVIEW -> if (state.containsKey(PDFViewerActivity.PDF_URL_KEY)) PDFViewerActivity::class.java else null
        else -> null
    }

    @JvmStatic
    fun toMap(extras: Bundle): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        @Suppress("DEPRECATION")
        extras.keySet().forEach { map[it] = extras.get(it) }
        return map
    }
}
