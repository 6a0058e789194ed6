/*
 * Holds a group id and source as extras on a GROUP_LEADERBOARD_HOME flow state, and the getters
 * read them back with an empty-string fallback. The no-argument constructor routes through the
 * mask constructor, so both values start empty.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupLeaderboardHomeFlowState extends FlowState {
    private final String GROUP_ID = "groupId";
    private final String SOURCE = "source";

    public final String getGroupId() {
        return getString("groupId", "");
    }

    public final String getSource() {
        return getString("source", "");
    }

    public GroupLeaderboardHomeFlowState(String groupId, String source) {
        super(FlowStates.GROUP_LEADERBOARD_HOME, null, 2, null);
        Intrinsics.checkNotNull(groupId, "groupId");
        Intrinsics.checkNotNull(source, "source");
        putExtra("groupId", (Serializable) groupId);
        putExtra("source", (Serializable) source);
    }

    // Bit set in mask means the argument at that position takes its default value.
    public GroupLeaderboardHomeFlowState(String groupId, String source, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : groupId, (mask & 2) != 0 ? "" : source);
    }

    public GroupLeaderboardHomeFlowState() {
        // Mask 3 sets bits 1 and 2, so both arguments are replaced by "" and the nulls passed here
        // are never used.
        this(null, null, 3, null);
    }
}
