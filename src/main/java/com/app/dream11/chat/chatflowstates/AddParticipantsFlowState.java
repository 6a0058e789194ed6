package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/**
 * The add-participants screen of a group chat: the group (channel url), where it was opened from,
 * whether it came from a deep link, whether the phone contacts are offered and whether the group
 * was just created.
 */
public final class AddParticipantsFlowState extends FlowState {
    public AddParticipantsFlowState(String groupId, String source, boolean isDeepLink, boolean showContacts, boolean isNewGroup) {
        super(FlowStates.ADD_PARTICIPANTS_LANDING_SCREEN, null, 2, null);
        putExtra("groupId", groupId);
        putExtra("source", source);
        putExtra("is_deep_link", isDeepLink);
        putExtra("showContacts", showContacts);
        putExtra("isNewGroup", isNewGroup);
    }

    public String getGroupId() {
        return getString("groupId", "");
    }

    public String getSource() {
        return getString("source", "");
    }
}
