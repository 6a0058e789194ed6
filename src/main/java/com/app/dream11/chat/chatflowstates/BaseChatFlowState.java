package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Flow state of a screen about one chat channel: the channel URL and the screen it was opened from.
 */
public class BaseChatFlowState extends FlowState {
    private final String chatUrl;
    private final String screenOpenedFrom;
    private final String extra;

    public BaseChatFlowState(String chatUrl, FlowStates flowType, String screenOpenedFrom, String extra) {
        super(flowType, null, 2, null);
        this.chatUrl = chatUrl;
        // The routes the state opens take the channel as their group id.
        if (chatUrl != null) putExtra("groupId", chatUrl);
        this.screenOpenedFrom = screenOpenedFrom;
        this.extra = extra;
    }

    /** Form used by subclasses that leave the source and extra unset (mask bits 4 and 8). */
    public BaseChatFlowState(String chatUrl, FlowStates flowType, String screenOpenedFrom, String extra, int mask,
                             DefaultConstructorMarker marker) {
        this(chatUrl, flowType, (mask & 4) != 0 ? null : screenOpenedFrom, (mask & 8) != 0 ? null : extra);
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public String getScreenOpenedFrom() {
        return screenOpenedFrom;
    }

    public String getExtra() {
        return extra;
    }
}
