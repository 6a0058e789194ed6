package com.app.dream11;

/**
 * Bindable ids of the app module, as the code passes them to setVariable. Each id is the one the
 * binding class behind the call accepts; names shared with DataBinderMapperImpl.BrIds keep that
 * table's number where a binding accepts it.
 */
public class BR {
    /** DataBinderMapperImpl.BrIds: 0 stands for every property at once. */
    public static final int _all = 0;

    /** Block-user sheet page model (blockUserVm in DataBinderMapperImpl.BrIds). */
    public static final int pageVM = 4;

    /** Chat list page model: FragmentChatListBinding takes its view model under 5. */
    public static final int pageVm = 5;

    /** Group join preview: GroupJoinViewBinding takes GroupJoinVM under 25 (groupJoin in BrIds). */
    public static final int groupJoinPreviewVM = 25;

    /** View model of the exit-or-block sheet (vm in BrIds). */
    public static final int vm = 92;

    /** Reaction user rows: ItemChatReactionUserBinding takes ChatReactionUserItemVM under 92. */
    public static final int handler = 92;

    /** Group join sheet's member tile user: AdapterGroupPreviewMemberListBinding takes it under 94. */
    public static final int chatUser = 94;

    /** Group join sheet's "+N" tile text: CircularTextBinding takes it under 53. */
    public static final int text = 53;

    /** Chat list's promotion banner: ChatListBannerBinding takes ChatListBannerVM under 53. */
    public static final int viewModel = 53;

    /** Popup menu row item; no binding in the tree takes it yet, so it has an id of its own. */
    public static final int item = 95;

    /** Chat list row's group-leaderboard band: LayoutChatListItemGlBandBinding takes ChatListUserGLBandVM under 96. */
    public static final int userGlBandVm = 96;
}
