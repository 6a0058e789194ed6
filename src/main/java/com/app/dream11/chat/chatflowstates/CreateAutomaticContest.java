package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/**
 * Creating the automatic (recurring) contest of a group: the group (channel url) and the source.
 */
public final class CreateAutomaticContest extends FlowState {
    public CreateAutomaticContest(String groupId, String source) {
        super(FlowStates.CREATE_AUTOMATIC_CONTEST, null, 2, null);
        putExtra("groupId", groupId);
        putExtra("source", source);
    }

    public String getGroupId() {
        return getString("groupId", "");
    }

    public String getSource() {
        return getString("source", "");
    }
}
