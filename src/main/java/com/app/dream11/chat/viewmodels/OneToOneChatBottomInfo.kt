package com.app.dream11.chat.viewmodels

/**
 * The bar shown in place of the input bar of a one-to-one chat (blocked, muted, request pending
 * ...): its message, and an optional call to action shown only when it has a text.
 */
data class OneToOneChatBottomInfo(
    val messageText: String,
    val messageTextColor: Int,
    val ctaText: String?,
    val ctaColor: Int?,
    val onCTAClicked: (() -> Unit)?,
    val backgroundColor: Int
) {
    val shouldShowCTA: Boolean
        get() = !ctaText.isNullOrEmpty()
}
