package com.garmeza.feature.react

/**
 * Names of the JS app's screens that native code opens through ReactHomeActivity; the enum name is
 * the route name sent to JS.
 */
enum class ReactRoute {
    AppUpdate,
    CentralisedHelp,
    ContactSync,
    ContestDetailPreRl,
    ContestDetailsPostRL,
    DMChatWindow,
    FindPeople,
    FullScreenImage,
    GLmultiTour,
    GROUP_LEADERBOARD_DETAIL,
    GroupChatWindow,
    Head2HeadBottomSheet,
    KnowMoreBottomSheet,
    MatchSelection,
    MyBalance,
    MyTransactionDetail,
    NewRecommendedProfile,
    PreLogin,
    PrivateContest,
    RNWebView,
    RecommendedProfile,
    ReportAbuse,
    RequestCenter,
    ShareGroupInvite,
    TicketDetails,
    TierDetails,
    TourPicker,
    UserPicker
}
