/*
 * Creates a TOUR_PICKER flow state with groupId and source, each held both as a field and as an
 * extra. The constructor copies the fields' initial empty strings into the extras. After that, the
 * getters and setters work on the fields only.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TourPickerFlowState extends FlowState {
    private static final String GROUP_ID = "groupId";
    private static final String SOURCE = "source";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private String groupId = "";
    private String source = "";

    public final String getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(String groupId) {
        Intrinsics.checkNotNull(groupId, "<set-?>");
        this.groupId = groupId;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String source) {
        Intrinsics.checkNotNull(source, "<set-?>");
        this.source = source;
    }

    public TourPickerFlowState() {
        super(FlowStates.TOUR_PICKER, null, 2, null);
        // Field initialisers run after super and before this body, so both extras are written as
        // empty strings.
        putExtra(SOURCE, (Serializable) this.source);
        putExtra(GROUP_ID, (Serializable) this.groupId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
