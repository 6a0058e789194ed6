/*
 * Navigation state for the change-team-name screen; it records its opener as the "source" extra.
 */
package com.app.dream11.myprofile.changeteamname;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/**
 * The change-team-name screen, with where it was opened from.
 */
public final class ChangeTeamNameFlowState extends FlowState {
    public ChangeTeamNameFlowState(String source) {
        // Mask bit 2 leaves the source state null.
        super(FlowStates.CHANGE_TEAM_NAME, null, 2, null);
        putExtra("source", source);
    }

    public String getSource() {
        // A missing or null source reads as an empty string.
        return getString("source", "");
    }
}
