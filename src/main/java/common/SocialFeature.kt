package common

import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import shared.AnalyticsFactory
import io.reactivex.Observable
import o.BaseFeature
import o.BlockStatusHandler
import o.SocialRepository
import o.ServiceProvider
import o.apiServices
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import o.ChatReactionListBuilder
import o.NetworkUtils
import o.ReactionModel
import o.SessionState
import o.ConnectionResult
import com.app.dream11.dream11.AppConstants
import com.app.dream11.social.SocialHelper

/**
 * The social side of chat: card data of the chat list rows (GraphQL), the remote flags that shape
 * the chat list, the last group invite seen, the feature updates other parts of the app post, and
 * blocking a user (keeping the synced contacts' connection status in step with the server's answer).
 */
class SocialFeature(
    dataProvider: IAppDataProvider,
    serviceProvider: ServiceProvider,
    private val socialRepository: SocialRepository = SocialRepository(),
) : BaseFeature(dataProvider, serviceProvider) {

    private val appService get() = serviceProvider.appServices

    /** Leaderboard and contest data shown on a group's chat list row. */
    fun getGroupCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> =
        serviceProvider.apiServices.chatService.getChannelCardData(channelUrl)

    /** Head-to-head data shown on a DM's chat list row, for the other user's id. */
    fun getDMCardData(userId: Int): Observable<DMChatCardDataQuery.Data> =
        serviceProvider.apiServices.chatService.getDMChatCardData(userId)

    fun trackEvent(event: NewEvents, vararg trackers: EventTracker) =
        trackers.forEach { AnalyticsFactory.getInstance().analytics.core.track(it, event) }

    /** The other user of a DM (by their numeric id), for their guid and profile. */
    fun fetchOpponent(userId: Int): Observable<MiniProfileQuery.Data> =
        serviceProvider.apiServices.chatService.getMiniProfile(userId, false)

    /** Accepts the DM request on [channelUrl] from the user [userGuid]; true when the server took it. */
    fun acceptRequest(channelUrl: String, userGuid: String): Observable<Boolean> =
        serviceProvider.apiServices.chatService.acceptMessageRequest(userGuid, channelUrl)

    /** Declines the DM request on [channelUrl] from the user [userGuid]; true when the server took it. */
    fun rejectRequest(channelUrl: String, userGuid: String): Observable<Boolean> =
        serviceProvider.apiServices.chatService.declineMessageRequest(userGuid, channelUrl)

    /** Whether DM rows show the head-to-head band. */
    fun isChatListOptionEnabled(): Boolean = appService.isFeatureEnabled(H2H_BAND_FLAG)

    /** Whether the chat list shows the promotion banners. */
    fun isChatListSecondaryOptionEnabled(): Boolean = appService.isFeatureEnabled(BANNERS_FLAG)

    /** How long each promotion banner stays before the next one scrolls in (ms). */
    fun getChatListConfigValue(): Long = appService.getLong(BANNER_SCROLL_DURATION_KEY)

    /** Whether group rows show the group leaderboard band. */
    fun isChatListExtraOptionEnabled(): Boolean = appService.isFeatureEnabled(GL_BAND_FLAG)

    fun isDmEnabled(): Boolean = appService.isFeatureEnabled(DM_FLAG)

    /** The error shown for a failed social call: the server's own error, else one with its message. */
    /** Blocks the user with this numeric id; the status the server returns is stored for [userGuid]. */
    fun blockUser(userId: Int, userGuid: String): Observable<BlockMutation.Data> =
        serviceProvider.apiServices.chatService.block(userId)
            .doOnNext { BlockStatusHandler(userGuid, socialRepository).invoke(it) }

    fun mapError(throwable: Throwable): ErrorModel =
        throwable as? ErrorModel ?: ErrorModel(throwable.message ?: "")

    fun saveGroupInviteTimestamp(timeStamp: String) {
        database.preferences.putString(GROUP_INVITE_TIMESTAMP_KEY, timeStamp)
    }

    fun getGroupInviteTimestamp(): String = database.preferences.getString(GROUP_INVITE_TIMESTAMP_KEY, "")

    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> =
        AppComponent.getInstance().signupData.observeFeatureUpdates()

    fun postFeatureUpdate(update: FeatureUpdate) {
        AppComponent.getInstance().signupData.postFeatureUpdate(update)
    }

    /** Whether the device has a network connection now. */
    fun isOnline(): Boolean = NetworkUtils.isConnected(dataProvider.device.context)

    /** Remote int: the largest group for which the group leaderboard shows. */
    fun getMaxGroupMemberCount(): Int = appService.getLong(MAX_GROUP_MEMBER_COUNT_KEY).toInt()

    /** Remote flag for the group leaderboard band in group chat windows. */
    fun isLeaderBoardEnabled(): Boolean = appService.isFeatureEnabled(LEADERBOARD_FLAG)

    /** Remote flag: long-press reactions on chat messages. */
    fun isReactionsEnabled(): Boolean = appService.isFeatureEnabled(REACTIONS_FLAG)

    /** Chat windows fetch messages with their reactions only while reactions are on. */
    val initSettings: Boolean get() = isReactionsEnabled()

    /** Remote flag: received team-share cards show the dynamic (live) card. */
    fun isDynamicTeamShareEnabled(): Boolean = appService.isFeatureEnabled(TEAM_SHARE_FLAG)

    /** Remote flag: the "get this team" button on shared team cards. */
    fun isGetTeamButtonFeatureEnabled(): Boolean = appService.isFeatureEnabled(GET_TEAM_BUTTON_FLAG)

    /** Remote flag: group chats accept no typed text. */
    fun isTextChatDisabled(): Boolean = appService.isFeatureEnabled(TEXT_CHAT_DISABLED_FLAG)

    /** Remote flag: haptic feedback and highlight on long-pressed messages. */
    fun isHaptikSDKEnabled(): Boolean = appService.isFeatureEnabled(HAPTIC_FLAG)

    /** Remote flag: the standardised recommended profile flow (automatic contest info, channel teardown on close). */
    fun isStandardisedRecommendedProfile(): Boolean = appService.isFeatureEnabled(STANDARDISED_PROFILE_FLAG)

    /** Remote flag passed to the chat input bars as whether the GIF option shows. */
    val isLogoutPending: Boolean get() = appService.isFeatureEnabled(GIF_OPTION_FLAG)

    /** The reaction set offered by the picker, in chatReactionMap order. */
    fun getDefaultReactions(): List<ReactionModel> = ChatReactionListBuilder.invoke()

    fun getErrorModel(throwable: Throwable): ErrorModel = mapError(throwable)

    /** Whether the current user may create recurring contests for the group [groupId]. */
    fun unblockAndFollowUser(groupId: String): Observable<CanCreateRecurringContestsQuery.Data> =
        serviceProvider.apiServices.chatService.getCanCreateRecurringContests(groupId)

    /** Invites the members of the given channels to the contest with [inviteCode] on [site]. */
    fun createInviteLink(channelUrls: List<String>, inviteCode: String, site: String): Observable<InviteToContestMutation.Data?> =
        serviceProvider.apiServices.chatService.inviteToContest(channelUrls, inviteCode, emptyList(), site)

    /** Counts the automatic contest info screens shown, so the "new" tag can stop after a few. */
    fun onAutomaticContestInfoStarted() {
        database.preferences.putLong(AUTOMATIC_CONTEST_INFO_COUNT_KEY, database.preferences.getLong(AUTOMATIC_CONTEST_INFO_COUNT_KEY, 0L) + 1)
    }

    fun getNewTagCount(): Int = database.preferences.getLong(NEW_TAG_COUNT_KEY, 0L).toInt()

    fun setNewTagCount(count: Int) {
        database.preferences.putLong(NEW_TAG_COUNT_KEY, count.toLong())
    }

    val isUserLoggedIn: Boolean get() = !SessionState.getUserId().isNullOrEmpty()

    val isOnBoarding: Boolean get() = AppComponent.getInstance().appConfigStore.isOnBoarding

    fun getGlRanks(channelUrl: String): Observable<GlRanksQuery.Data> =
        serviceProvider.apiServices.chatService.getGlRanks(channelUrl)

    /** Whether the signed-in user, added to the group [channelUrl] by someone (the inviter), is still to choose to stay or leave. */
    fun getUserStatus(channelUrl: String): Observable<GetUserStatusQuery.Data> =
        serviceProvider.apiServices.chatService.getUserStatus(channelUrl, SessionState.getUserId()?.toIntOrNull() ?: 0)

    /** Marks that the user continues in the group [channelUrl] the user [inviterId] added them to. */
    fun updateUserStatus(channelUrl: String, inviterId: Int): Observable<UpdateUserStatusMutation.Data> =
        serviceProvider.apiServices.chatService.updateUserStatus(channelUrl, StatusType.CONTINUE, inviterId)

    fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data> =
        serviceProvider.apiServices.chatService.makeGroupAdmin(userId, channelUrl)

    fun removeAdminFromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data> =
        serviceProvider.apiServices.chatService.removeAdminFromGroup(userId, channelUrl)

    /** Whether the selected game offers the dream team. */
    fun isDreamTeamEnabled(): Boolean = AppComponent.getInstance().appFeature.activeGameConfig?.isDreamTeamEnabled == true

    /** The id of the selected game; empty when no game config is loaded. */
    val gameId: String get() = AppComponent.getInstance().appFeature.activeGameConfig?.gameId ?: ""

    /** Remote flag: the head-to-head banner in DM windows. */
    fun isH2HEnabled(): Boolean = appService.isFeatureEnabled(DM_H2H_BANNER_FLAG)

    /** The other user's head-to-head record, shown on the DM window's banner. */
    fun getOpponentInformation(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> =
        serviceProvider.apiServices.chatService.getOpponentInformation(userId)

    /** Declines the DM request of [userGuid] in [channelUrl] and blocks that user. */
    fun declineAndBlockRequest(channelUrl: String, userGuid: String): Observable<DeclineAndBlockRequestMutation.Data> =
        serviceProvider.apiServices.chatService.declineAndBlockRequest(userGuid, channelUrl)

    /** Leaves the DM with the user [userGuid]; a response without data fails with the server's error. */
    fun exitChannel(userGuid: String): Observable<ExitChannelMutation.Data> =
        serviceProvider.apiServices.chatService.exitChannel(userGuid)
            .map { response -> response.data ?: throw ErrorModel(response.errors?.firstOrNull()?.message ?: "") }

    /** The suggested search tags of a media kind (GIF, sticker ...) for the GIF picker. */
    fun getSearchTags(searchTag: SearchTag): Observable<GetSearchQuery.Data> =
        serviceProvider.apiServices.chatService.getSearch(searchTag)

    /** How many DM requests wait for the user's answer. */
    fun getMessageRequestCount(): Observable<MessageRequestCountQuery.Data> =
        serviceProvider.apiServices.chatService.getMessageRequestCount()

    /** Up to [limit] profiles recommended to follow on [screen]. */
    fun getRecommendedProfiles(limit: Int, screen: ScreenEnum): Observable<GetRecommendedProfileQuery.Data> =
        serviceProvider.apiServices.chatService.getRecommendedProfile(limit, screen)

    fun blockUser(userId: Int): Observable<BlockMutation.Data> =
        serviceProvider.apiServices.chatService.block(userId)

    /** Team name, full name and picture of each user id (the users who reacted to a message). */
    fun getUserInfoList(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> =
        serviceProvider.apiServices.chatService.getReactionUserDetails(userIds)

    /** The DM channel (if any) with a user and the connection status between the two. */
    fun getUserInfo(userGuid: String): Observable<ChannelAndConnectionInfoQuery.Data> =
        serviceProvider.apiServices.chatService.getChannelAndConnectionInfo(userGuid)

    companion object {
        const val H2H_BAND_FLAG = "enable_chat_list_h2h_band"
        const val BANNERS_FLAG = "enable_chat_list_banners"
        const val BANNER_SCROLL_DURATION_KEY = "chat_list_banner_scroll_duration"
        const val GL_BAND_FLAG = "enable_chat_list_gl_band"
        const val DM_FLAG = "enable_dm"
        const val GROUP_INVITE_TIMESTAMP_KEY = "group_invite_timestamp"
        const val MAX_GROUP_MEMBER_COUNT_KEY = "group_leaderboard_max_member_count"
        const val LEADERBOARD_FLAG = "enable_group_leaderboard"
        const val REACTIONS_FLAG = "enable_chat_reactions"
        const val TEAM_SHARE_FLAG = "team_share_enabled"
        const val GET_TEAM_BUTTON_FLAG = "enable_get_team_button"
        const val TEXT_CHAT_DISABLED_FLAG = "disable_group_text_chat"
        const val HAPTIC_FLAG = "enable_chat_haptic_feedback"
        const val STANDARDISED_PROFILE_FLAG = "enable_standardised_recommended_profile"
        const val GIF_OPTION_FLAG = "enable_chat_gif"
        const val DM_H2H_BANNER_FLAG = "enable_dm_h2h_banner"
        const val NEW_TAG_COUNT_KEY = "chat_new_tag_count"
        const val AUTOMATIC_CONTEST_INFO_COUNT_KEY = "automatic_contest_info_count"
    }

    /**
     * Moves the connection with the user [userGuid] on from [status] (the follow button): a followed
     * user (FOLLOWING or BOTH) is unfollowed, anyone else followed. A server error fails with the
     * follow or unfollow error code.
     */
    fun followUser(status: SocialHelper.ConnectionStatus, userGuid: String): Observable<ConnectionResult> {
        val api = serviceProvider.apiServices.chatService
        return if (status == SocialHelper.ConnectionStatus.FOLLOWING || status == SocialHelper.ConnectionStatus.BOTH) {
            api.unfollow(userGuid).map { response ->
                response.data()?.unFollow?.let { ConnectionResult(it.status, it.responseMessage) }
                    ?: throw followError(AppConstants.UNFOLLOW_ERROR_CODE, response.errors()?.firstOrNull()?.message())
            }
        } else {
            api.follow(userGuid).map { response ->
                response.data()?.follow?.let { ConnectionResult(it.status, it.responseMessage) }
                    ?: throw followError(AppConstants.FOLLOW_ERROR_CODE, response.errors()?.firstOrNull()?.message())
            }
        }
    }

    private fun followError(code: String, message: String?): ErrorModel =
        ErrorModel(code, "", message ?: "").apply { error.msgCode = code }

    /** The follow button's untyped events go out like the feature's other events. */
    fun sendEvent(event: NewEvents) = trackEvent(event)

    /**
     * Records the answer given in the unfollow confirmation ([selection]: "Yes, Unfollow" or "No") for
     * the user [otherUserId] with connection [status], on the screen [source].
     */
    fun showConfirmDialog(selection: String, source: String?, otherUserId: Long?, status: String?) =
        trackEvent(
            NewEvents("UnfollowConfirmationClicked")
                .addProperty("selection", selection)
                .addProperty("source", source)
                .addProperty("other_user_id", otherUserId)
                .addProperty("connectionStatus", status)
        )
}
