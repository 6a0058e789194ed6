package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/** Opens a user's profile from chat: the user id, an optional team name and the source screen. */
public final class ProfileHolderFlowState extends FlowState {
    private final String userId;
    private final String teamName;
    private final String source;

    public ProfileHolderFlowState(String userId, String teamName, String source) {
        super(FlowStates.PROFILE_HOLDER, null, 2, null);
        this.userId = userId;
        this.teamName = teamName;
        this.source = source;
    }

    public String getUserId() {
        return userId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getSource() {
        return source;
    }
}
