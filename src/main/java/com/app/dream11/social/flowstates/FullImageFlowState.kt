package com.app.dream11.social.flowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens an image full screen: the image, who shared it, a subtitle (when it was shared) and the
 * text sent with it; all carried as extras for the screen that shows it.
 */
class FullImageFlowState(
    imagePath: String,
    senderName: String?,
    subtitle: String?,
    message: String?,
) : FlowState(FlowStates.FULL_SCREEN_IMAGE) {
    init {
        putExtra(IMAGE_PATH, imagePath)
        putExtra(SENDER_NAME, senderName)
        putExtra(SUBTITLE, subtitle)
        putExtra(MESSAGE, message)
    }

    val imagePath: String get() = getString(IMAGE_PATH) ?: ""
    val senderName: String? get() = getString(SENDER_NAME)
    val subtitle: String? get() = getString(SUBTITLE)
    val message: String? get() = getString(MESSAGE)

    companion object {
        const val IMAGE_PATH = "imagePath"
        const val SENDER_NAME = "senderName"
        const val SUBTITLE = "subtitle"
        const val MESSAGE = "message"
    }
}
