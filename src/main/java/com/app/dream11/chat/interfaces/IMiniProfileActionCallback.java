/*
 * Callbacks for mini profile actions on a group member, keyed by user id and team name. Removal
 * must be implemented; the admin actions have defaults.
 */
package com.app.dream11.chat.interfaces;

import kotlin.jvm.internal.Intrinsics;

public interface IMiniProfileActionCallback {
    void onRemoveUserFromGroupClicked(int userId, String teamName);

    /**
     * The default only checks that teamName is not null, throwing if it is, and then does nothing.
     */
    default void onRemoveAsGroupAdminClicked(int userId, String teamName) {
        Intrinsics.checkParameterIsNotNull(teamName, "teamName");
    }

    default void onMakeGroupAdminClicked(int userId, String teamName) {
        Intrinsics.checkParameterIsNotNull(teamName, "teamName");
    }
}
