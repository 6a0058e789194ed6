/*
 * Immutable holder for an index, a user guid, a team name and a MenuHandler callback. The handler
 * interface has three callbacks: one with no argument, one taking a string value and one taking an
 * int index. Nothing in this class calls them.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SupportMenuInflater$MenuState {
    private final int index;
    private final MenuHandler menuHandler;
    private final String teamName;
    private final String userGuid;

    public interface MenuHandler {
        void onAction();

        void onValue(String value);

        void onIndex(int index);
    }

    public SupportMenuInflater$MenuState(int index, String userGuid, String teamName, MenuHandler handler) {
        // All three object arguments must be non-null. The checks run before any field is set, so
        // a null argument throws and no object is built.
        Intrinsics.checkNotNullParameter(userGuid, "userGuid");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.index = index;
        this.userGuid = userGuid;
        this.teamName = teamName;
        this.menuHandler = handler;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final MenuHandler getMenuHandler() {
        return this.menuHandler;
    }

    public final String getUserGuid() {
        return this.userGuid;
    }
}
