/*
 * Callback told when a group is joined, with its chat flow state.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;

public interface IGroupJoinListener {
  void onGroupJoin(GroupChatFlowState flowState);
}
