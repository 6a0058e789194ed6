/*
 * Builds a GROUP_SHARE flow state from a group URL and adds a source extra. getSource returns that
 * extra, or "" when it is absent.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GroupShareFlowState extends BaseChatFlowState {
    private final String sourceKey = "source";

    public final String getSource() {
        String string = getString(this.sourceKey);
        // A null lookup yields an empty string rather than null.
        return string == null ? "" : string;
    }

    public GroupShareFlowState(String groupUrl, String source) {
        super(groupUrl, FlowStates.GROUP_SHARE, null, null, 12, null);
        Intrinsics.checkNotNull(groupUrl, "groupUrl");
        Intrinsics.checkNotNull(source, "source");
        putExtra("source", (Serializable) source);
    }
}
