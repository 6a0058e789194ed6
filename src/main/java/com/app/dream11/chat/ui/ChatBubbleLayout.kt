package com.app.dream11.chat.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The bubble of a chat message row: a vertical container for the message's content views. */
open class ChatBubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
