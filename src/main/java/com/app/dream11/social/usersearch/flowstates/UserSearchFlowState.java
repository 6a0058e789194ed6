/*
 * Builds the navigation state for the user-search home screen. It stores a required source string
 * and an integer flow type as extras. A second constructor fills in the default flow type based on
 * a mask.
 */
package com.app.dream11.social.usersearch.flowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserSearchFlowState extends FlowState {
    /**
     * These public key names match the literal keys used by putExtra and getString below, so other
     * code can read the same extras.
     */
    public static final String SOURCE = "source";
    public static final String FLOW_TYPE = "flowType";
    public static final Companion Companion = new Companion((byte) 0);

    public UserSearchFlowState(String source, int flowType) {
        super(FlowStates.USER_SEARCH_HOME, null, 2, null);
        Intrinsics.checkNotNullParameter(source, "source");
        putExtra("source", source);
        putExtra("flowType", Integer.valueOf(flowType));
    }

    // Default-argument constructor: bit 2 of the mask means flowType falls back to 2
    public UserSearchFlowState(String source, int flowType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, a mask of 2 stores flowType 2 even if 5 was passed in, while a mask of 0
        // keeps the argument.
        this(source, (mask & 2) != 0 ? 2 : flowType);
    }

    public final String getSource() {
        // Returns an empty string when no source extra is present.
        String string = getString("source", "");
        return string;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
