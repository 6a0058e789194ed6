/*
 * Builds a GROUP_INVITE_POPUP flow state whose group id fills the base class's first argument;
 * mask 12 defaults the third and fourth.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.Intrinsics;

public final class GroupInvitePopupFlowState extends BaseChatFlowState {
    public GroupInvitePopupFlowState(String groupId) {
        super(groupId, FlowStates.GROUP_INVITE_POPUP, null, null, 12, null);
        Intrinsics.checkNotNull(groupId, "groupId");
    }
}
