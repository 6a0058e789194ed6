package com.app.dream11.utils;

/** Screens and flows the app can navigate to; carried by FlowState. */
public enum FlowStates {
    ACTION_VERIFY_MOBILE_NUMBER,
    ADD_BACKUPS,
    ADD_PARTICIPANTS_LANDING_SCREEN,
    APP_UPDATE,
    BLOCKED_USERS,
    BLOCK_USER_BOTTOM_SHEET,
    CENTRALISED_HELP,
    CHANGE_TEAM_NAME,
    CHAT_GROUP_LIST,
    CHAT_REACTION_USER_LISTING,
    CHAT_REACTION_VIEW_ALL,
    CHAT_WITH_US,
    CLAN_HOME,
    CLAN_LEADERBOARD,
    CONTACT_SYNC,
    CREATE_AUTOMATIC_CONTEST,
    CREATE_GROUP_RN,
    CREATE_PRIVATE_CONTEST,
    CREATE_TEAM,
    CROP_IMAGE,
    DEEPLINK_OUTSIDE_APP,
    DISCOUNT_BOTTOMSHEET,
    DISCOUNT_BOTTOMSHEET_ONBOARDING,
    ERROR_MSG,
    FAIR_PLAY_VIOLATION,
    FC_LOGIN_LOADER,
    FIND_PEOPLE,
    FOLLOW_FOLLOWING,
    FULL_SCREEN_IMAGE,
    FULL_SCREEN_IMAGE_WITH_BLOCK_SS,
    GROUP_CHAT,
    GROUP_CHAT_BOTTOMSHEET,
    GROUP_DETAIL,
    GROUP_INVITE,
    GROUP_INVITE_POPUP,
    GROUP_LEADERBOARD_HOME,
    GROUP_SHARE,
    GROUP_SHARE_RN,
    HALL_OF_FAME_MATCHES,
    HALL_OF_FAME_WINNER_LIST,
    HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE,
    HELPDESK,
    HOME,
    INVITE,
    INVITE_SUCCESS,
    JIT_WINNINGS,
    LEAGUE_DETAILS,
    LEAGUE_LIST,
    LOGIN,
    LOGIN_SELECTION,
    MATCH_PICKER,
    MISSION_LANDING,
    MY_BALANCE,
    MY_CONTESTS,
    MY_REWARDS_RN,
    MY_TRANSACTION_DETAIL,
    ONE_TO_ONE_CHAT,
    ON_BOARDING_ADD_NAME,
    ON_BOARDING_MATCH_CENTER,
    POST_IMAGE_TO_FEED,
    PROFILE_HOLDER,
    REFERRAL_REGISTRATION,
    REGISTRATION,
    REQUEST_CENTER_RN,
    RESPONSIBLE_PLAY,
    REWARDS,
    RN_CONTEST_JOIN_HELPER,
    RULES,
    SEASON_LONG_HOME,
    SEASON_LONG_LEAGUE_DETAIL,
    SEASON_LONG_ROUND_DETAIL,
    SKILL_SCORE,
    START_DM_RN,
    STRATEGIC_TIMEOUT_INFO,
    STREAKS,
    SUCCESS_MSG,
    TEAM_PREVIEW_SHARED_TEAM,
    TICKET_DETAILS,
    TIER_HOME,
    TOUR_PICKER,
    UNBLOCK_USER_BOTTOM_SHEET,
    USER_SEARCH_HOME,
    VERIFICATION_RN,
    WEBVIEW;

    /** The flow with this name (case-insensitive), or null when there is none. */
    public static FlowStates findFlowStateFromString(String name) {
        if (name == null) return null;
        for (FlowStates state : values()) {
            if (state.name().equalsIgnoreCase(name)) return state;
        }
        return null;
    }

    /** The flow's name as screens report it (for example as the previous screen of an event). */
    public String getString() {
        return name();
    }

    /** Message states (snackbars over the current screen) are overlays; every other flow opens a screen. */
    public FlowStateType getStateType() {
        switch (this) {
            case INVITE_SUCCESS:
            case SUCCESS_MSG:
            case ERROR_MSG:
                return FlowStateType.OVERLAY_STATE;
            default:
                return FlowStateType.SCREEN_STATE;
        }
    }
}
