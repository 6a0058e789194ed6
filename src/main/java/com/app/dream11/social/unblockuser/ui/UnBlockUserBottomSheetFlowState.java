/*
 * Builds the navigation state for the unblock-user bottom sheet. The main constructor rejects a
 * null guid, team name or source, then stores these with the user id as extras under fixed keys.
 * The getters read each value back and fall back to a default when the key is absent: -1 for the
 * id and an empty string for the text values. A second constructor supplies the default team name
 * based on a mask.
 */
package com.app.dream11.social.unblockuser.ui;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UnBlockUserBottomSheetFlowState extends FlowState {
    private static final String USER_ID = "userId";
    private static final String GUID = "guUId";
    private static final String SOURCE = "source";
    private static final String TEAM_NAME = "teamName";
    public static final Companion Companion = new Companion((byte) 0);

    // Default-argument constructor: bit 4 of the mask means teamName falls back to ""
    public UnBlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, a mask of 4 makes the team name an empty string whatever was passed in,
        // while a mask of 0 passes it through unchanged.
        this(userId, userGuid, (mask & 4) != 0 ? "" : teamName, source);
    }

    public UnBlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source) {
        super(FlowStates.UNBLOCK_USER_BOTTOM_SHEET, null, 2, null);
        Intrinsics.checkNotNullParameter(userGuid, "userGuid");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(source, "source");
        putExtra(USER_ID, Integer.valueOf(userId));
        putExtra(GUID, userGuid);
        putExtra(TEAM_NAME, teamName);
        putExtra(SOURCE, source);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public final int getUserId() {
        // Returns -1 when no user id extra is stored.
        return getInt(USER_ID, -1);
    }

    public final String getGUid() {
        // Reads the value stored under the "guUId" key and returns an empty string if it is
        // missing.
        String string = getString(GUID, "");
        return string;
    }

    public final String getTeamName() {
        String string = getString(TEAM_NAME, "");
        return string;
    }

    public final String getSource() {
        String string = getString(SOURCE, "");
        return string;
    }
}
