package com.app.dream11.chat.matchpicker.flowstate

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens the match picker to create a contest from a chat: where it was opened from, the channel,
 * the title, the screen to start on, the contest name and, when already chosen, the tour and round;
 * all carried as extras (a tour and round make it a head-to-head pick, see ContestNavUtils).
 */
class MatchPickerFlowState @JvmOverloads constructor(
    source: String,
    channelUrl: String,
    title: String,
    nextScreen: Int?,
    contestName: String?,
    tourId: Int? = null,
    roundId: Int? = null,
    contestCreationType: ContestCreationType = ContestCreationType.GROUP_CHAT,
) : FlowState(FlowStates.MATCH_PICKER) {
    init {
        putExtra("source", source)
        putExtra("channelUrl", channelUrl)
        putExtra("title", title)
        putExtra("nextScreen", nextScreen)
        putExtra("contestName", contestName)
        tourId?.let { putExtra("tourId", it) }
        roundId?.let { putExtra("roundId", it) }
        putExtra("contestCreationType", contestCreationType.name)
    }
}
