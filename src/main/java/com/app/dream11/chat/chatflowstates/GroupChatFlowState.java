/*
 * Describes how the group chat window opens. The base state stores the group URL as the "groupId"
 * extra, while every other option here is held only in final fields and read through the getters,
 * not the extras. The two-argument constructor fills in defaults for a plain open from another
 * screen.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

/**
 * Opens the group chat window for a group URL; optionally straight into the group leaderboard, and
 * with the contest context (chat type and contest id) when opened from a contest.
 */
public final class GroupChatFlowState extends BaseChatFlowState {
    private final String eventName;
    private final boolean isOpenGroupLeaderBoard;
    private final boolean showMinimizeButton;
    private final boolean shouldShowMenuBar;
    private final boolean shouldResolveMinimizePromise;
    private final String contestChatType;
    private final String contestId;
    /**
     * Passed through as given; nothing in this class reads it.
     */
    private final Object payload;

    public GroupChatFlowState(String groupUrl, String screenOpenedFrom, String eventName, boolean isOpenGroupLeaderBoard,
                              boolean showMinimizeButton, boolean shouldShowMenuBar, boolean shouldResolveMinimizePromise,
                              String contestChatType, String contestId, Object payload) {
        // The base extra is left null; the screen it was opened from goes to the base state.
        super(groupUrl, FlowStates.GROUP_CHAT, screenOpenedFrom, null);
        this.eventName = eventName;
        this.isOpenGroupLeaderBoard = isOpenGroupLeaderBoard;
        this.showMinimizeButton = showMinimizeButton;
        this.shouldShowMenuBar = shouldShowMenuBar;
        this.shouldResolveMinimizePromise = shouldResolveMinimizePromise;
        this.contestChatType = contestChatType;
        this.contestId = contestId;
        this.payload = payload;
    }

    public GroupChatFlowState(String groupUrl, String screenOpenedFrom) {
        // Defaults: no event name, leaderboard not opened, no minimize button, menu bar shown,
        // minimize promise resolved, contest chat type "none", empty contest id and no payload.
        this(groupUrl, screenOpenedFrom, null, false, false, true, true, "none", "", null);
    }

    public String getEventName() {
        return eventName;
    }

    public boolean isOpenGroupLeaderBoard() {
        return isOpenGroupLeaderBoard;
    }

    public boolean getShowMinimizeButton() {
        return showMinimizeButton;
    }

    public boolean getShouldShowMenuBar() {
        return shouldShowMenuBar;
    }

    public boolean getShouldResolveMinimizePromise() {
        return shouldResolveMinimizePromise;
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
