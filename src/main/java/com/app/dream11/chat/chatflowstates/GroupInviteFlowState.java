/*
 * Builds a GROUP_INVITE flow state from a channel URL; mask 12 leaves the base class's third and
 * fourth arguments at their defaults.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.Intrinsics;

public final class GroupInviteFlowState extends BaseChatFlowState {
    public GroupInviteFlowState(String channelUrl) {
        super(channelUrl, FlowStates.GROUP_INVITE, null, null, 12, null);
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
    }
}
