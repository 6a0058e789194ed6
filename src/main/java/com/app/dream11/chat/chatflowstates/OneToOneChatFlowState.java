/*
 * Describes how the one-to-one chat window opens. As in the group state, only the channel URL
 * reaches the extras (as "groupId", through the base state); the minimize, menu and contest
 * options live in final fields read through the getters. Its parameter order differs from the
 * group state's, with showMinimizeButton second, so arguments can't be copied between the two.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

/**
 * Opens the one-to-one chat window for a channel URL, with the minimize/menu options and the
 * contest context when opened from a contest.
 */
public final class OneToOneChatFlowState extends BaseChatFlowState {
    private final boolean showMinimizeButton;
    private final String eventName;
    private final boolean shouldResolveMinimizePromise;
    private final boolean shouldShowMenuBar;
    private final String contestChatType;
    private final String contestId;
    private final Object payload;

    public OneToOneChatFlowState(String channelUrl, boolean showMinimizeButton, String screenOpenedFrom, String eventName,
                                 boolean shouldResolveMinimizePromise, boolean shouldShowMenuBar, String contestChatType,
                                 String contestId, Object payload) {
        // The base extra is always null for this screen.
        super(channelUrl, FlowStates.ONE_TO_ONE_CHAT, screenOpenedFrom, null);
        this.showMinimizeButton = showMinimizeButton;
        this.eventName = eventName;
        this.shouldResolveMinimizePromise = shouldResolveMinimizePromise;
        this.shouldShowMenuBar = shouldShowMenuBar;
        this.contestChatType = contestChatType;
        this.contestId = contestId;
        this.payload = payload;
    }

    public OneToOneChatFlowState(String channelUrl, boolean showMinimizeButton, String screenOpenedFrom) {
        // Defaults: no event name, minimize promise not resolved (the group state's default
        // resolves it), menu bar shown, contest chat type "none", empty contest id and no payload.
        this(channelUrl, showMinimizeButton, screenOpenedFrom, null, false, true, "none", "", null);
    }

    public boolean getShowMinimizeButton() {
        return showMinimizeButton;
    }

    public String getEventName() {
        return eventName;
    }

    public boolean getShouldResolveMinimizePromise() {
        return shouldResolveMinimizePromise;
    }

    public boolean getShouldShowMenuBar() {
        return shouldShowMenuBar;
    }

    public String getContestChatType() {
        return contestChatType;
    }

    public String getContestId() {
        return contestId;
    }

    public Object getPayload() {
        return payload;
    }
}
