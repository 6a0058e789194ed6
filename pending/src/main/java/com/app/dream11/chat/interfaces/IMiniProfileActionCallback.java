package com.app.dream11.chat.interfaces;

import o.ParamChecks;

/**
 * Receives member actions from the mini profile. Only removal must be implemented.
 */
public interface IMiniProfileActionCallback {
    void onRemoveUserFromGroupClicked(int userId, String teamName);

    /**
     * By default this only rejects a null team name and does nothing else.
     */
    default void onRemoveAsGroupAdminClicked(int userId, String teamName) {
        ParamChecks.checkParameterIsNotNull(teamName, "teamName");
    }

    /**
     * By default this only rejects a null team name and does nothing else.
     */
    default void onMakeGroupAdminClicked(int userId, String teamName) {
        ParamChecks.checkParameterIsNotNull(teamName, "teamName");
    }
}
