package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Flow state of a screen about one chat channel: the channel URL and the screen it was opened from.
 */
public class BaseChatFlowState extends FlowState {
    /** The extra the channel URL is kept under. */
    public static final String GROUP_ID = "groupId";
    private final String chatUrl;
    private final String screenOpenedFrom;
    private final String extra;

    public BaseChatFlowState(String chatUrl, FlowStates flowType, String screenOpenedFrom, String extra) {
        super(flowType, null, 2, null);
        this.chatUrl = chatUrl;
        this.screenOpenedFrom = screenOpenedFrom;
        this.extra = extra;
        // The channel goes with the extras, which routes and screens read it from ("groupId").
        putExtra(GROUP_ID, chatUrl);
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
