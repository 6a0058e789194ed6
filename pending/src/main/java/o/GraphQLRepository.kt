package o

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
import com.apollographql.apollo.api.Input as setQueueTitle

class GraphQLRepository(private val graphqlClient: GraphQLClient, private val device: Device) : GraphQLApi {
    /**
     * A new communicator is created on every access, so each call below builds its own one with
     * the same error mapper; nothing is cached between requests.
     */
    private val communicator: GraphQLCommunicator
        get() = graphqlClient.createCommunicator(ThrowableToErrorModelMapper)

    // Wraps a value as an optional GraphQL input.
    private val <V> V.optionalInput: setQueueTitle<V>
        get() = setQueueTitle.values.InstrumentAction(this)

    /**
     * Methods that end in toString { it.data } hand back only the response data; methods that
     * return the communicator result directly keep the ApiResult wrapper for the caller to unpack.
     */
    override fun getMe(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<MeQuery.Data> {
        return communicator.query(MeQuery()).toString { it.data }
    }

     override fun getFetchMatchInfo(site: String, tourId: Int): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<FetchMatchInfoFromTourIdQuery.Data> {
        return communicator.query(FetchMatchInfoFromTourIdQuery(site, tourId)).toString { it.data }
    }

    override fun getMatchData(siteId: String, matchId: Int, tourId: Int, fetchWeatherData: Boolean): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ApiResult<MatchDataQuery.Data>> {
        // The fourth argument is always false here; only fetchWeatherData is taken from the
        // caller, and it is wrapped as an optional input.
        return communicator.query(MatchDataQuery(siteId, matchId, tourId, false, fetchWeatherData.optionalInput))
    }

    override fun getContestShare(siteId: String, matchId: Int, tourId: Int, contestId: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ApiResult<ContestShareQuery.Data>> {
        // The query takes tourId before matchId, the reverse of this method's parameter order, so
        // swapping them here would send the ids in the wrong slots.
        return communicator.query(ContestShareQuery(siteId, tourId, matchId, contestId))
    }

    override fun getDynamicContestChatCard(siteId: String, matchId: Int, tourId: Int, contestId: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<DynamicContestChatCardQuery.Data> {
        // Same argument reordering as getContestShare: tourId is passed before matchId.
        return communicator.query(DynamicContestChatCardQuery(siteId, tourId, matchId, contestId)).toString { it.data }
    }

    override fun getDynamicTeamShareChatCard(site: String, matchId: Int, snapshotId: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<DynamicTeamShareChatCardQuery.Data> {
        // The snapshot id goes through setQueueTitle.values.valueOf rather than optionalInput, so
        // it is built differently from the other optional inputs in this file.
        return communicator.query(DynamicTeamShareChatCardQuery(site, matchId, setQueueTitle.values.valueOf(snapshotId))).toString { it.data }
    }

    override fun getCanCreateRecurringContests(groupId: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<CanCreateRecurringContestsQuery.Data> {
        return communicator.query(CanCreateRecurringContestsQuery(groupId)).toString { it.data }
    }

    override fun isUserBannedFromChat(siteId: Int): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<IsUserBannedFromChatQuery.Data> {
        return communicator.query(IsUserBannedFromChatQuery(siteId)).toString { it.data }
    }

    override fun getChatAuthParams(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ApiResult<ChatAuthParamsQuery.Data>> {
        return communicator.query(ChatAuthParamsQuery())
    }

    override fun getMyPromotions(site: String, arguments: ArgumentsHolder, params: BannerUtmParams?): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ApiResult<MyPromotionsQuery.Data>> {
        // Both branches pass the five arguments the same way; the only difference is whether the
        // utm params are added as a seventh input, so a null params leaves that input out entirely
        // instead of sending it as an explicit null.
        val query = if (params == null) MyPromotionsQuery(site, arguments.first.optionalInput, arguments.second.optionalInput, arguments.third.optionalInput, arguments.fourth.optionalInput, arguments.fifth.optionalInput) else
            MyPromotionsQuery(site, arguments.first.optionalInput, arguments.second.optionalInput, arguments.third.optionalInput, arguments.fourth.optionalInput, arguments.fifth.optionalInput, params.optionalInput)
        return communicator.query(query)
    }

    override fun follow(guuid: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ApiResult<FollowMutation.Data>> {
        return communicator.mutate(FollowMutation(guuid))
    }

    override fun unfollow(guuid: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ApiResult<UnFollowMutation.Data>> {
        return communicator.mutate(UnFollowMutation(guuid))
    }

     override fun exitChannel(guid: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ApiResult<ExitChannelMutation.Data>> {
        return communicator.mutate(ExitChannelMutation(guid))
     }

     override fun syncPhonebook(phoneNumbers: List<String>): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ApiResult<PhonebookSyncMutation.Data>> {
        // The numbers are sent as a plain list here; syncPhonebookV2 sends the same list
        // encrypted.
        return communicator.mutate(PhonebookSyncMutation(phoneNumbers.optionalInput))
     }

     override fun syncPhonebookV2(phoneNumbers: List<String>): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ApiResult<PhoneBookSyncV2Mutation.Data>> {
        // The numbers are sent encrypted as a single-line JSON array.
        val nilSafeEncryptedData =
            device.encrypt(JSONArray(phoneNumbers).toString())
                ?: ""
        // A failed encryption becomes an empty string, so the mutation is still sent, with an
        // empty payload rather than being skipped. Newlines are stripped because the encrypted
        // text can wrap across lines and the field is sent as one single-line string.
        val encryptedData = nilSafeEncryptedData.replace("\n", "")
        return communicator.mutate(PhoneBookSyncV2Mutation(encryptedData))
     }

     override fun getReportAbuseReasons(entitytType: EntityType): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ApiResult<GetReportAbuseReasonsQuery.Data>> {
        return communicator.query(GetReportAbuseReasonsQuery(entitytType))
     }

     override fun getRecommendedProfile(limit: Int, screenEnum: ScreenEnum): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<GetRecommendedProfileQuery.Data> {
        return communicator.query(
            GetRecommendedProfileQuery(
                limit.optionalInput,
                screenEnum.optionalInput
            )
        ).toString {
            it.data
        }
     }

    override fun sendOtp(req: GetOtpRequest): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<VerifyMobileSendOTPMutation.Data> {
         return communicator.mutate(
             VerifyMobileSendOTPMutation(
                 req.mobileNum,
                 req.wlsSlug.optionalInput,
                 req.appInfoBuilder.optionalInput
             )
         ).toString {
             it.data
         }
     }

    override fun validateOtp(req: SendOtpRequest): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<VerifyMobileValidateOTPMutation.Data> {
        return communicator.mutate(
            VerifyMobileValidateOTPMutation(
                req.mobileNum,
                req.otp,
                req.appInfoBuilder.optionalInput
            )
        ).toString {
            it.data
        }
    }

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

    override fun inviteToContest(
        channelUrl: List<String>,
        inviteCode: String,
        userIdList: List<Int>,
        site: String
    ) = communicator.mutate(
        InviteToContestMutation(inviteCode, channelUrl.optionalInput, userIdList.optionalInput, site)
    ).toString { it.data }

    override fun getMiniProfile(userId: Int, shouldFetchUserRectData: Boolean): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<MiniProfileQuery.Data> {
        return communicator.query(MiniProfileQuery(userId, shouldFetchUserRectData))
            .toString { it.data }
    }

    override fun getSearch(searchTagType: SearchTag): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<GetSearchQuery.Data> {
        return communicator.query(GetSearchQuery(searchTagType)).toString { it.data }
    }

    override fun unblockAndFollow(guid: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<UnblockAndFollowMutation.Data> {
        return communicator.mutate(UnblockAndFollowMutation(guid)).toString { it.data }
    }

    override fun unblock(userId: Int): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<UnblockMutation.Data> {
        return communicator.mutate(UnblockMutation(userId)).toString { it.data }
    }

    override fun block(userId: Int): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<BlockMutation.Data> {
        return communicator.mutate(BlockMutation(userId)).toString { it.data }
    }

    override fun getUserStatus(channelUrl: String, siteId: Int): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<GetUserStatusQuery.Data> {
        return communicator.query(GetUserStatusQuery(channelUrl, siteId))
            .toString { it.data }
    }

    override fun updateUserStatus(channelUrl: String, statusType: StatusType, siteId: Int): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<UpdateUserStatusMutation.Data> {
        // siteId is wrapped as optional here, but the matching getUserStatus query takes it as a
        // required argument.
        return communicator.mutate(UpdateUserStatusMutation(channelUrl, statusType, siteId.optionalInput))
            .toString { it.data }
    }

    override fun getOpponentInformation(userId: Int): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<GetOpponentInformationForChatWindowQuery.Data> {
        return communicator.query(GetOpponentInformationForChatWindowQuery(userId))
            .toString { it.data }
    }

    override fun getMessageRequestCount(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<MessageRequestCountQuery.Data> {
        return this.communicator.query(MessageRequestCountQuery())
            .toString { it.data }
    }

    override fun declineAndBlockRequest(useGuid: String, channelUrl: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<DeclineAndBlockRequestMutation.Data> {
        // The mutation takes channelUrl first and the guid second, the opposite of this method's
        // parameter order.
        return this.communicator.mutate(DeclineAndBlockRequestMutation(channelUrl, useGuid))
            .toString { it.data }
    }

    override fun acceptMessageRequest(userGuid: String, channelUrl: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Boolean> {
        // Only the acceptMessageRequestV2 flag is returned; a missing data block gives null rather
        // than false.
        return this.communicator.mutate(AcceptMessageRequestMutation(channelUrl, userGuid)).toString {
            it.data?.acceptMessageRequestV2
        }
    }

    override fun declineMessageRequest(userGuid: String, channelUrl: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<Boolean> {
        // Only the declineMessageRequestV2 flag is returned; a missing data block gives null
        // rather than false.
        return this.communicator.mutate(DeclineMessageRequestMutation(channelUrl, userGuid)).toString {
            it.data?.declineMessageRequestV2
        }
    }

    override fun getUserProperties(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<UserPropertiesQuery.Data> {
        return this.communicator.query(UserPropertiesQuery())
            .toString { it.data }
    }

    override fun getGlRanks(channelUrl: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<GlRanksQuery.Data> {
        return this.communicator.query(GlRanksQuery(channelUrl))
            .toString { it.data }
    }

    override fun getChannelAndConnectionInfo(guuid: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ChannelAndConnectionInfoQuery.Data> {
        return this.communicator.query(ChannelAndConnectionInfoQuery(guuid))
            .toString { it.data }
    }

    override fun getMappedChatOfContest(contestId: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<GetMappedChatOfContestQuery.Data> {
        return this.communicator.query(GetMappedChatOfContestQuery(contestId))
            .toString { it.data }
    }

    override fun getUnreadCountOfAGroup(groupId: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<FetchUnreadCountOfAGroupQuery.Data> {
        return this.communicator.query(FetchUnreadCountOfAGroupQuery(groupId))
            .toString { it.data }
    }

    override fun makeGroupAdmin(
        userId: String,
        channelUrl: String
    ): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<MakeGroupAdminMutation.Data> {
        return this.communicator.mutate(
            MakeGroupAdminMutation(channelUrl, MotionEventCompat.`$values`(userId))
        ).toString { it.data }
    }

    override fun removeAdminFromGroup(
        userId: String,
        channelUrl: String
    ): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<RemoveAdminFromGroupMutation.Data> {
        return this.communicator.mutate(
            RemoveAdminFromGroupMutation(channelUrl, MotionEventCompat.`$values`(userId))
        ).toString { it.data }
    }
    override fun getUserLang(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<FetchUserLangQuery.Data> {
        return this.communicator.query(FetchUserLangQuery()).toString { it.data }
    }

    override fun getChannelCardData(channelUrl: String): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ChannelCardDataQuery.Data> {
        return this.communicator.query(ChannelCardDataQuery(channelUrl)).toString { it.data }
    }

    override fun getDMChatCardData(siteId: Int): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<DMChatCardDataQuery.Data> {
        return this.communicator.query(DMChatCardDataQuery(siteId)).toString { it.data }
    }

    override fun getReactionUserDetails(userIds: List<String>): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ReactionUserDetailsQuery.Data> {
        return this.communicator.query(ReactionUserDetailsQuery(userIds))
            .toString { it.data }
    }
    override fun getProfileLite(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<ProfileLiteQuery.Data> {
        return this.communicator.query(ProfileLiteQuery()).toString { it.data }
    }

    override fun getUserAffinity(shouldFetchRectData: Boolean): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<UserAffinityQuery.Data> {
        return this.communicator.query(UserAffinityQuery(shouldFetchRectData)).toString {
            it.data
        }
    }
}
