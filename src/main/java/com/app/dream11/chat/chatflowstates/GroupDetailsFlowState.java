/*
 * Builds a GROUP_DETAIL flow state around a group URL; mask 12 leaves the third and fourth base
 * constructor arguments at their defaults.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDetailsFlowState extends BaseChatFlowState {
    public GroupDetailsFlowState(String groupUrl) {
        super(groupUrl, FlowStates.GROUP_DETAIL, null, null, 12, null);
        Intrinsics.checkNotNull(groupUrl, "groupUrl");
    }
}
