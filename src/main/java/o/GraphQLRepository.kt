/*
 * Implements GraphQLApi by turning each call into one Apollo query or mutation object and passing
 * it to a GraphQLCommunicator built from the injected GraphQLClient, which returns an RxJava
 * Observable. Each method builds its operation from its arguments, wrapping optional ones through
 * the private optionalInput extension, and calls communicator.query or communicator.mutate once.
 * Some methods hand back the ApiResult wrapper as emitted; most map it down to its data payload,
 * and two map it further to a single Boolean field. The class keeps no state between calls beyond
 * its two constructor dependencies, and the device provider is touched only by the V2 phonebook
 * sync.
 */
package o

import com.app.dream11.core.service.graphql.api.UserTypeQuery
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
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
import org.json.JSONArray
import com.apollographql.apollo.api.Input
import io.reactivex.Observable

/**
 * The device provider is a Kotlin Lazy, so it is not resolved until syncPhonebookV2 first reads
 * device.value; calls that never sync a phonebook never create it.
 */
class GraphQLRepository(private val graphqlClient: GraphQLClient, private val device: Lazy<common.DeviceInfoProvider>) : GraphQLApi {
    /**
     * A getter with no backing field, so every access calls createCommunicator again and each
     * request gets a fresh communicator using ThrowableToErrorModelMapper to turn failures into
     * error models.
     */
    private val communicator: GraphQLCommunicator
        get() = graphqlClient.createCommunicator(ThrowableToErrorModelMapper)

    // Wraps a value as an optional GraphQL input (left out when null).
    private val <V> V?.optionalInput: Input<V>
        get() = Input.optional(this)

    /**
     * Returns only the data part of the ApiResult, so callers of this method never see the wrapper
     * itself.
     */
    override fun getMe(): Observable<MeQuery.Data> {
        return communicator.query(MeQuery()).map { it.data }
    }

     override fun getFetchMatchInfo(site: String, tourId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data> {
        // Site and tour id are passed straight through as required query variables, in the same
        // order the method receives them.
        return communicator.query(FetchMatchInfoFromTourIdQuery(site, tourId)).map { it.data }
    }

    /**
     * Unlike getMe, this returns the full ApiResult emitted by the communicator instead of mapping
     * to data.
     */
    override fun getMatchData(siteId: String, matchId: Int, tourId: Int, fetchWeatherData: Boolean): Observable<ApiResult<MatchDataQuery.Data>> {
        // The query takes tour id before match id, the reverse of this method's parameter order,
        // and its fourth argument is fixed at false. Only fetchWeatherData is wrapped as an
        // optional input.
        return communicator.query(MatchDataQuery(siteId, tourId, matchId, false, fetchWeatherData.optionalInput))
    }

    override fun getContestShare(siteId: String, matchId: Int, tourId: Int, contestId: String): Observable<ApiResult<ContestShareQuery.Data>> {
        // Here the match id comes before the tour id, so each query's constructor order must be
        // checked rather than copied from a neighbouring method.
        return communicator.query(ContestShareQuery(siteId, matchId, tourId, contestId))
    }

    override fun getDynamicContestChatCard(siteId: String, matchId: Int, tourId: Int, contestId: String): Observable<DynamicContestChatCardQuery.Data> {
        return communicator.query(DynamicContestChatCardQuery(siteId, matchId, tourId, contestId)).map { it.data }
    }

    /**
     * Builds the snapshot input with Input.fromNullable instead of optionalInput; because
     * snapshotId is a non-null String here, the value is sent either way.
     */
    override fun getDynamicTeamShareChatCard(site: String, matchId: Int, snapshotId: String): Observable<DynamicTeamShareChatCardQuery.Data> {
        // The snapshot id goes through Input.values.valueOf rather than optionalInput, so
        // it is built differently from the other optional inputs in this file.
        return communicator.query(DynamicTeamShareChatCardQuery(site, matchId, Input.fromNullable(snapshotId))).map { it.data }
    }

    override fun getCanCreateRecurringContests(groupId: String): Observable<CanCreateRecurringContestsQuery.Data> {
        return communicator.query(CanCreateRecurringContestsQuery(groupId)).map { it.data }
    }

    override fun isUserBannedFromChat(siteId: Int): Observable<IsUserBannedFromChatQuery.Data> {
        // The site id is an Int here, while most other methods in this class take it as a String.
        return communicator.query(IsUserBannedFromChatQuery(siteId)).map { it.data }
    }

    override fun getChatAuthParams(): Observable<ApiResult<ChatAuthParamsQuery.Data>> {
        // A parameterless query whose ApiResult is returned unmapped.
        return communicator.query(ChatAuthParamsQuery())
    }

    /**
     * Chooses between two MyPromotionsQuery constructors. With params null the shorter one is
     * used, so the UTM input is never built. Otherwise params is appended as a seventh optional
     * argument.
     */
    override fun getMyPromotions(site: String, arguments: ArgumentsHolder, params: BannerUtmParams?): Observable<ApiResult<MyPromotionsQuery.Data>> {
        // The five ArgumentsHolder components map one-to-one, first through fifth, onto the
        // query's optional inputs in that order.
        val query = if (params == null) MyPromotionsQuery(site, arguments.first.optionalInput, arguments.second.optionalInput, arguments.third.optionalInput, arguments.fourth.optionalInput, arguments.fifth.optionalInput) else
            MyPromotionsQuery(site, arguments.first.optionalInput, arguments.second.optionalInput, arguments.third.optionalInput, arguments.fourth.optionalInput, arguments.fifth.optionalInput, params.optionalInput)
        // Whichever query was built, the ApiResult is returned without mapping.
        return communicator.query(query)
    }

    override fun follow(guuid: String): Observable<ApiResult<FollowMutation.Data>> {
        // Follow and unfollow both take the guuid string and return the unmapped mutation result.
        return communicator.mutate(FollowMutation(guuid))
    }

    override fun unfollow(guuid: String): Observable<ApiResult<UnFollowMutation.Data>> {
        return communicator.mutate(UnFollowMutation(guuid))
    }

     override fun exitChannel(guid: String): Observable<ApiResult<ExitChannelMutation.Data>> {
        // Exiting a channel is keyed by guid and returns the raw ApiResult.
        return communicator.mutate(ExitChannelMutation(guid))
     }

     override fun syncPhonebook(phoneNumbers: List<String>): Observable<ApiResult<PhonebookSyncMutation.Data>> {
        // The whole list becomes one optional input. A non-null list, even an empty one, is still
        // a present value, so it is sent as given.
        return communicator.mutate(PhonebookSyncMutation(phoneNumbers.optionalInput))
     }

     /**
      * Serialises the numbers with org.json before encryption. For example, listOf("a", "b")
      * becomes the text ["a","b"], which is what gets encrypted.
      */
     override fun syncPhonebookV2(phoneNumbers: List<String>): Observable<ApiResult<PhoneBookSyncV2Mutation.Data>> {
        // The numbers are sent encrypted as a single-line JSON array.
        val nilSafeEncryptedData =
            device.value.encrypt(JSONArray(phoneNumbers).toString())
                ?: ""
        // If encrypt returns null, the elvis fallback yields an empty string and that is what the
        // mutation carries. Any line breaks in the encrypted text are stripped before sending.
        val encryptedData = nilSafeEncryptedData.replace("\n", "")
        // Unlike the first version, the payload is a single required String argument, not an
        // optional list input.
        return communicator.mutate(PhoneBookSyncV2Mutation(encryptedData))
     }

     override fun getReportAbuseReasons(entitytType: EntityType): Observable<ApiResult<GetReportAbuseReasonsQuery.Data>> {
        // The entity type enum is passed through unchanged, and the ApiResult is returned without
        // mapping.
        return communicator.query(GetReportAbuseReasonsQuery(entitytType))
     }

     override fun getRecommendedProfile(limit: Int, screenEnum: ScreenEnum): Observable<GetRecommendedProfileQuery.Data> {
        // Both arguments are non-null, so each optionalInput here wraps a present value and both
        // are sent.
        return communicator.query(
            GetRecommendedProfileQuery(
                limit.optionalInput,
                screenEnum.optionalInput
            )
        ).map {
            it.data
        }
     }

    /**
     * Only the mobile number is a required variable. The wls slug and app info builder from the
     * request are wrapped as optional inputs.
     */
    override fun sendOtp(req: GetOtpRequest): Observable<VerifyMobileSendOTPMutation.Data> {
         return communicator.mutate(
             VerifyMobileSendOTPMutation(
                 req.mobileNum,
                 req.wlsSlug.optionalInput,
                 req.appInfoBuilder.optionalInput
             )
         ).map {
             // The emitted ApiResult is reduced to its data payload.
             it.data
         }
     }

    override fun validateOtp(req: SendOtpRequest): Observable<VerifyMobileValidateOTPMutation.Data> {
        // Mobile number and OTP are required; the app info builder is the only optional input.
        return communicator.mutate(
            VerifyMobileValidateOTPMutation(
                req.mobileNum,
                req.otp,
                req.appInfoBuilder.optionalInput
            )
        ).map {
            it.data
        }
    }

    /**
     * Has an expression body, so its return type is inferred from mutate and callers receive the
     * ApiResult itself, not its data. The reason and user comments are optional inputs; the other
     * four arguments are required.
     */
    override fun reportMessage(
        siteId: Int,
        userId: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String
    ) = communicator.mutate(
        ReportMessageMutation(
            siteId,
            userId,
            reason.optionalInput,
            userComments.optionalInput,
            channelUrl,
            messageId
        )
    )

    /**
     * The query takes the invite code first, then the channel URLs and user ids as optional list
     * inputs, then the site, unlike the method's parameter order. The result is mapped to data.
     */
    override fun inviteToContest(
        channelUrl: List<String>,
        inviteCode: String,
        userIdList: List<Int>,
        site: String
    ) = communicator.mutate(
        InviteToContestMutation(inviteCode, channelUrl.optionalInput, userIdList.optionalInput, site)
    ).map { it.data }

    override fun getMiniProfile(userId: Int, shouldFetchUserRectData: Boolean): Observable<MiniProfileQuery.Data> {
        // The flag is passed as a plain required Boolean, not through optionalInput.
        return communicator.query(MiniProfileQuery(userId, shouldFetchUserRectData))
            .map { it.data }
    }

    override fun getSearch(searchTagType: SearchTag): Observable<GetSearchQuery.Data> {
        // The search tag enum is the query's only variable.
        return communicator.query(GetSearchQuery(searchTagType)).map { it.data }
    }

    override fun unblockAndFollow(guid: String): Observable<UnblockAndFollowMutation.Data> {
        // Unblock-and-follow is keyed by guid, while unblock and block below are keyed by the Int
        // user id.
        return communicator.mutate(UnblockAndFollowMutation(guid)).map { it.data }
    }

    override fun unblock(userId: Int): Observable<UnblockMutation.Data> {
        // Maps the unblock result to its data payload.
        return communicator.mutate(UnblockMutation(userId)).map { it.data }
    }

    override fun block(userId: Int): Observable<BlockMutation.Data> {
        // Block mirrors unblock with the opposite mutation.
        return communicator.mutate(BlockMutation(userId)).map { it.data }
    }

    override fun getUserStatus(channelUrl: String, siteId: Int): Observable<GetUserStatusQuery.Data> {
        // Channel URL and site id are both required variables here.
        return communicator.query(GetUserStatusQuery(channelUrl, siteId))
            .map { it.data }
    }

    override fun updateUserStatus(channelUrl: String, statusType: StatusType, siteId: Int): Observable<UpdateUserStatusMutation.Data> {
        // Only the site id is optional in this mutation; the channel URL and status enum are
        // required.
        return communicator.mutate(UpdateUserStatusMutation(channelUrl, statusType, siteId.optionalInput))
            .map { it.data }
    }

    override fun getOpponentInformation(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> {
        // Looks up the opponent shown in the chat window by user id and emits the data payload.
        return communicator.query(GetOpponentInformationForChatWindowQuery(userId))
            .map { it.data }
    }

    override fun getMessageRequestCount(): Observable<MessageRequestCountQuery.Data> {
        // Takes no arguments and emits the data payload.
        return this.communicator.query(MessageRequestCountQuery())
            .map { it.data }
    }

    override fun declineAndBlockRequest(useGuid: String, channelUrl: String): Observable<DeclineAndBlockRequestMutation.Data> {
        // The mutation takes the channel URL first and the user guid second, the reverse of the
        // method's parameters.
        return this.communicator.mutate(DeclineAndBlockRequestMutation(channelUrl, useGuid))
            .map { it.data }
    }

    override fun acceptMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean> {
        // Emits only the acceptMessageRequestV2 field of the data, read through a safe call,
        // rather than the whole payload.
        return this.communicator.mutate(AcceptMessageRequestMutation(channelUrl, userGuid)).map {
            it.data?.acceptMessageRequestV2
        }
    }

    override fun declineMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean> {
        // Same shape as acceptMessageRequest, but reads declineMessageRequestV2.
        return this.communicator.mutate(DeclineMessageRequestMutation(channelUrl, userGuid)).map {
            it.data?.declineMessageRequestV2
        }
    }

    override fun getUserProperties(): Observable<UserPropertiesQuery.Data> {
        // A parameterless profile query mapped to its data.
        return this.communicator.query(UserPropertiesQuery())
            .map { it.data }
    }

    override fun getGlRanks(channelUrl: String): Observable<GlRanksQuery.Data> {
        // The channel URL is the only variable.
        return this.communicator.query(GlRanksQuery(channelUrl))
            .map { it.data }
    }

    override fun getChannelAndConnectionInfo(guuid: String): Observable<ChannelAndConnectionInfoQuery.Data> {
        // Channel and connection info are fetched by the guuid string.
        return this.communicator.query(ChannelAndConnectionInfoQuery(guuid))
            .map { it.data }
    }

    override fun getMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> {
        // Looks up the chat mapped to a contest by its String id.
        return this.communicator.query(GetMappedChatOfContestQuery(contestId))
            .map { it.data }
    }

    override fun getUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data> {
        // The group id is passed as the query's single variable.
        return this.communicator.query(FetchUnreadCountOfAGroupQuery(groupId))
            .map { it.data }
    }

    /**
     * Accepts one user id, though the mutation takes a list.
     */
    override fun makeGroupAdmin(
        userId: String,
        channelUrl: String
    ): Observable<MakeGroupAdminMutation.Data> {
        // The single id is wrapped with listOf, so every request names exactly one user.
        return this.communicator.mutate(
            MakeGroupAdminMutation(channelUrl, listOf(userId))
        ).map { it.data }
    }

    override fun removeAdminFromGroup(
        userId: String,
        channelUrl: String
    ): Observable<RemoveAdminFromGroupMutation.Data> {
        // Mirrors makeGroupAdmin, using a one-element list with the channel URL first.
        return this.communicator.mutate(
            RemoveAdminFromGroupMutation(channelUrl, listOf(userId))
        ).map { it.data }
    }
    /**
     * A parameterless language query mapped to its data.
     */
    override fun getUserLang(): Observable<FetchUserLangQuery.Data> {
        return this.communicator.query(FetchUserLangQuery()).map { it.data }
    }

    /**
     * The channel card is fetched by channel URL.
     */
    override fun getChannelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> {
        return this.communicator.query(ChannelCardDataQuery(channelUrl)).map { it.data }
    }

    /**
     * The DM chat card query takes only the Int site id.
     */
    override fun getDMChatCardData(siteId: Int): Observable<DMChatCardDataQuery.Data> {
        return this.communicator.query(DMChatCardDataQuery(siteId)).map { it.data }
    }

    /**
     * The whole id list is passed as a required variable, not wrapped with optionalInput.
     */
    override fun getReactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> {
        return this.communicator.query(ReactionUserDetailsQuery(userIds))
            .map { it.data }
    }
    /**
     * Takes no arguments and emits the data payload.
     */
    override fun getProfileLite(): Observable<ProfileLiteQuery.Data> {
        return this.communicator.query(ProfileLiteQuery()).map { it.data }
    }

    override fun getUserAffinity(shouldFetchRectData: Boolean): Observable<UserAffinityQuery.Data> {
        // The flag is a required Boolean variable, and the result is mapped to data.
        return this.communicator.query(UserAffinityQuery(shouldFetchRectData)).map {
            it.data
        }
    }

    /** The user's type (e.g. for the follow event of an accepted DM request). */
    override fun getUserType(userId: Int): Observable<UserTypeQuery.Data> {
        // The user id is wrapped with optionalInput; as a non-null Int it is always present in the
        // request.
        return this.communicator.query(UserTypeQuery(userId.optionalInput)).map { it.data }
    }
}
