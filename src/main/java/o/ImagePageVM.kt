package o

import com.app.dream11.model.FlowState

/**
 * Page state of the full-screen image screen: the image and, when the image was shared in a chat,
 * who shared it, when (subtitle) and the text sent with it. Read from the FULL_SCREEN_IMAGE flow
 * state's extras (see FullImageFlowState).
 */
class ImagePageVM(
    val imagePath: String,
    val senderName: String?,
    val subtitle: String?,
    val message: String?
) {
    companion object {
        @JvmStatic
        fun from(flowState: FlowState?): ImagePageVM = ImagePageVM(
            flowState?.getString("imagePath") ?: "",
            flowState?.getString("senderName"),
            flowState?.getString("subtitle"),
            flowState?.getString("message")
        )
    }
}
