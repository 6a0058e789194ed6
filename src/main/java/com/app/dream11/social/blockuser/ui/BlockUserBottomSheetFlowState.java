/*
 * Carries the arguments of the block-user bottom sheet as flow extras. The constructor null-checks
 * the three strings and stores all four values under fixed keys, and the getters read them back
 * with fallbacks.
 */
package com.app.dream11.social.blockuser.ui;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the block-user sheet for one user: their numeric id, guid, team name and the screen it was
 * opened from, kept in the extras like UnBlockUserBottomSheetFlowState.
 */
public final class BlockUserBottomSheetFlowState extends FlowState {
    private static final String USER_ID = "userId";
    private static final String GUID = "guUId";
    private static final String SOURCE = "source";
    private static final String TEAM_NAME = "teamName";

    public BlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source) {
        super(FlowStates.BLOCK_USER_BOTTOM_SHEET);
        // These checks throw before any extra is stored, so a state is never left half filled.
        Intrinsics.checkNotNullParameter(userGuid, "userGuid");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(source, "source");
        // The id is stored boxed; getUserId reads it back as -1 when the extra is missing.
        putExtra(USER_ID, Integer.valueOf(userId));
        putExtra(GUID, userGuid);
        putExtra(TEAM_NAME, teamName);
        putExtra(SOURCE, source);
    }

    public final int getUserId() {
        return getInt(USER_ID, -1);
    }

    public final String getGUid() {
        // A missing string extra comes back as an empty string, not null.
        return getString(GUID, "");
    }

    public final String getTeamName() {
        return getString(TEAM_NAME, "");
    }

    public final String getSource() {
        return getString(SOURCE, "");
    }
}
