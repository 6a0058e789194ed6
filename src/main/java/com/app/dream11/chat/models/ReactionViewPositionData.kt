package com.app.dream11.chat.models

import android.view.MotionEvent

/** Where the reaction bar opens: the touch that long-pressed a message and the side to align to. */
data class ReactionViewPositionData(val event: MotionEvent, val alignment: ChatReactionAlignment)
