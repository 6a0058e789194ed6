package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/**
 * Opens the React message-request form (the start-DM screen) for a user the current user can't
 * chat with yet: the other user's id, the screen it was opened from and the source tag of the
 * request (e.g. "profile_chat_bottom_bar"). All three, and the channel details, travel as extras,
 * which become the React route's props.
 */
public class MessageRequestFormFlowstate extends FlowState {
    private final int userId;
    private final String screenName;
    private final String source;

    public MessageRequestFormFlowstate(int userId, String screenName, String source) {
        super(FlowStates.START_DM_RN);
        this.userId = userId;
        this.screenName = screenName;
        this.source = source;
        putExtra("userId", userId);
        putExtra("screenName", screenName);
        putExtra("source", source);
    }

    public int getUserId() {
        return userId;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getSource() {
        return source;
    }
}
