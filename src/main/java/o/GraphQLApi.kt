/*
 * Declares the backend calls the screens make, each returning an RxJava Observable of the
 * operation's result. Queries read profile, match, contest and chat data, and mutations change
 * follows, blocks, group admins, phonebook syncs, message requests and OTP checks. Each method
 * picks its own result shape: an ApiResult wrapper, the bare Data type, a nullable Data, or a
 * Boolean.
 */
package o

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.UserTypeQuery
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.MatchDataQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.FollowMutation
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import com.app.dream11.core.service.graphql.api.profile.UserAffinityQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.SendOtpRequest
import io.reactivex.Observable

/**
 * The app backend's GraphQL operations as the screens call them; [GraphQLRepository] runs them
 * through a [GraphQLCommunicator]. Methods returning ApiResult keep the whole response (data and
 * errors); the others hand back only the data.
 */
interface GraphQLApi {
    /**
     * Takes no arguments and emits MeQuery.Data directly, without the ApiResult wrapper.
     */
    fun getMe(): Observable<MeQuery.Data>

    /**
     * Takes the site as a String and the tour id as an Int, and emits only the data.
     */
    fun getFetchMatchInfo(site: String, tourId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data>

    /**
     * The caller gets an ApiResult and must look inside it for MatchDataQuery.Data.
     * fetchWeatherData is a per-call flag.
     */
    fun getMatchData(siteId: String, matchId: Int, tourId: Int, fetchWeatherData: Boolean): Observable<ApiResult<MatchDataQuery.Data>>

    /**
     * Uses the same site, match, tour and contest keys as getDynamicContestChatCard. This one is
     * wrapped in ApiResult and that one is not.
     */
    fun getContestShare(siteId: String, matchId: Int, tourId: Int, contestId: String): Observable<ApiResult<ContestShareQuery.Data>>

    fun getDynamicContestChatCard(siteId: String, matchId: Int, tourId: Int, contestId: String): Observable<DynamicContestChatCardQuery.Data>

    /**
     * Identifies the card by site, match and snapshotId rather than by a contest.
     */
    fun getDynamicTeamShareChatCard(site: String, matchId: Int, snapshotId: String): Observable<DynamicTeamShareChatCardQuery.Data>

    fun getCanCreateRecurringContests(groupId: String): Observable<CanCreateRecurringContestsQuery.Data>

    /**
     * Takes siteId as an Int, while getMatchData and getContestShare take it as a String, so
     * callers convert to match each signature.
     */
    fun isUserBannedFromChat(siteId: Int): Observable<IsUserBannedFromChatQuery.Data>

    fun getChatAuthParams(): Observable<ApiResult<ChatAuthParamsQuery.Data>>

    /**
     * params is nullable, so a call without banner UTM values passes null.
     */
    fun getMyPromotions(site: String, arguments: ArgumentsHolder, params: BannerUtmParams?): Observable<ApiResult<MyPromotionsQuery.Data>>

    /**
     * follow and unfollow both take the other user's guuid string, not a numeric user id, and both
     * return an ApiResult.
     */
    fun follow(guuid: String): Observable<ApiResult<FollowMutation.Data>>

    fun unfollow(guuid: String): Observable<ApiResult<UnFollowMutation.Data>>

    /**
     * Keys on a guid string, like follow's guuid.
     */
    fun exitChannel(guid: String): Observable<ApiResult<ExitChannelMutation.Data>>

    /**
     * syncPhonebook and syncPhonebookV2 take the same list of phone numbers; they differ in the
     * mutation whose data they return.
     */
    fun syncPhonebook(phoneNumbers: List<String>): Observable<ApiResult<PhonebookSyncMutation.Data>>

    fun syncPhonebookV2(phoneNumbers: List<String>): Observable<ApiResult<PhoneBookSyncV2Mutation.Data>>

    /**
     * Reasons are requested per EntityType, and the result is wrapped in ApiResult.
     */
    fun getReportAbuseReasons(entitytType: EntityType): Observable<ApiResult<GetReportAbuseReasonsQuery.Data>>

    /**
     * Takes a count limit and a ScreenEnum, and emits bare data.
     */
    fun getRecommendedProfile(limit: Int, screenEnum: ScreenEnum): Observable<GetRecommendedProfileQuery.Data>

    /**
     * sendOtp takes a GetOtpRequest and validateOtp takes a SendOtpRequest, so each must be passed
     * the type its own signature names.
     */
    fun sendOtp(req: GetOtpRequest): Observable<VerifyMobileSendOTPMutation.Data>

    fun validateOtp(req: SendOtpRequest): Observable<VerifyMobileValidateOTPMutation.Data>

    /**
     * siteId and userId are Ints and the other four are Strings. Every parameter is non-null, so
     * an empty comment is sent as a string value rather than null.
     */
    fun reportMessage(siteId: Int, userId: Int, reason: String, userComments: String, channelUrl: String, messageId: String): Observable<ApiResult<ReportMessageMutation.Data>>

    /**
     * This is the only method whose Data type is nullable, so callers must handle an absent
     * payload. channelUrl and userIdList are lists, so one call covers several channels and users.
     */
    fun inviteToContest(channelUrl: List<String>, inviteCode: String, userIdList: List<Int>, site: String): Observable<InviteToContestMutation.Data?>

    /**
     * shouldFetchUserRectData is a per-call flag.
     */
    fun getMiniProfile(userId: Int, shouldFetchUserRectData: Boolean): Observable<MiniProfileQuery.Data>

    fun getSearch(searchTagType: SearchTag): Observable<GetSearchQuery.Data>

    /**
     * Keys on a guid, while unblock and block take an Int user id.
     */
    fun unblockAndFollow(guid: String): Observable<UnblockAndFollowMutation.Data>

    fun unblock(userId: Int): Observable<UnblockMutation.Data>

    fun block(userId: Int): Observable<BlockMutation.Data>

    /**
     * getUserStatus reads and updateUserStatus writes a status for the same channelUrl and siteId
     * pair; the new value is given as a StatusType.
     */
    fun getUserStatus(channelUrl: String, siteId: Int): Observable<GetUserStatusQuery.Data>

    fun updateUserStatus(channelUrl: String, statusType: StatusType, siteId: Int): Observable<UpdateUserStatusMutation.Data>

    fun getOpponentInformation(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data>

    fun getMessageRequestCount(): Observable<MessageRequestCountQuery.Data>

    /**
     * Returns the mutation's data, while acceptMessageRequest and declineMessageRequest below emit
     * only a Boolean.
     */
    fun declineAndBlockRequest(useGuid: String, channelUrl: String): Observable<DeclineAndBlockRequestMutation.Data>

    fun acceptMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean>

    fun declineMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean>

    fun getUserProperties(): Observable<UserPropertiesQuery.Data>

    fun getGlRanks(channelUrl: String): Observable<GlRanksQuery.Data>

    /**
     * Looks up channel and connection info by the other user's guuid.
     */
    fun getChannelAndConnectionInfo(guuid: String): Observable<ChannelAndConnectionInfoQuery.Data>

    fun getMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data>

    fun getUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data>

    /**
     * makeGroupAdmin and removeAdminFromGroup take userId as a String, unlike block and unblock,
     * which take an Int.
     */
    fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data>

    fun removeAdminFromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data>

    fun getUserLang(): Observable<FetchUserLangQuery.Data>

    fun getChannelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data>

    /**
     * Takes only a siteId; no channel is given.
     */
    fun getDMChatCardData(siteId: Int): Observable<DMChatCardDataQuery.Data>

    /**
     * userIds is a list of String ids, so several users are looked up in one call.
     */
    fun getReactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data>

    fun getProfileLite(): Observable<ProfileLiteQuery.Data>

    /**
     * shouldFetchRectData is a per-call flag, as in getMiniProfile.
     */
    fun getUserAffinity(shouldFetchRectData: Boolean): Observable<UserAffinityQuery.Data>

    /**
     * Takes an Int userId and emits bare data.
     */
    fun getUserType(userId: Int): Observable<UserTypeQuery.Data>
}
