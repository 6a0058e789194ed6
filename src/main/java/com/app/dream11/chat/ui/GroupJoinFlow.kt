package com.app.dream11.chat.ui

import com.app.dream11.chat.groups.GroupJoinBottomSheet
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState

/**
 * Opens the group join preview for [flowState] over the home screen; [listener] hears the join.
 * (An extension so the home screen does not depend on the chat sheet.)
 */
fun ReactHomeActivity.openJoinGroupFlow(flowState: FlowState, listener: IGroupJoinListener) {
    GroupJoinBottomSheet(this, flowState, listener).show()
}
