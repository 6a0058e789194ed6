/*
 * Builds the parameter maps handed to React screens for contest details, before and after round
 * lock, and picks which React route to open. getLeagueDetailsRoute reads flags from a FlowState,
 * fills in missing extras, then merges a map from getContestDetailParamsFromFlowState into the
 * caller's flowParams. getMatchPickerParams does the same job for head-to-head private contests or
 * match selection. Each builder pulls user, session and ad settings from the AppHolder singleton
 * and adds encrypted device identifiers through DeviceInfo.encrypt and getDeviceIdSha1. The
 * builders return new HashMaps that the caller may mutate.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.HeadToHeadCreatePrivateContestFlowState
import com.app.dream11.chat.matchpicker.flowstate.HeadToHeadMatchPickerFlowState
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import common.AppHolder
import common.DeviceInfo
import common.FlowParamsPopulator
import common.GameSelector
import common.UserTask
import common.WebViewUtils
import java.io.Serializable

class ContestNavUtils {
    companion object {
        @JvmStatic
        fun getDeviceIdSha1(device: DeviceInfo): String {
            // Joins the four device fields with "###" separators before encrypting. For deviceId
            // "a", imei "b", salt "c" and secret "d", the input is "a###b###c###d". Kotlin string
            // concatenation renders a null field as the text "null", so the input still has all
            // four segments.
            val encryptStr = device.deviceId + "###" + device.imei + "###" + device.salt + "###" + device.secret
            return device.encrypt(encryptStr)
        }

        /**
         * Copies fields from a ReactLeagueDetail into a fresh map. It adds the app version, the
         * encrypted IMEI and device id, the combined device hash, the current watch-live ad flag
         * and the user's onboarding flag. A null contestId is sent as "-1".
         */
        @JvmStatic
        fun getContestDetailRnParams(details: ReactLeagueDetail): MutableMap<String, Serializable> {
            val deviceInfo = details.deviceInfo
            val adConfig = AppHolder.getInstance().adConfig()
            val contestDetailPreRLParams = HashMap<String, Serializable>()
            contestDetailPreRLParams["site"] = details.site
            contestDetailPreRLParams["matchId"] = details.matchId
            contestDetailPreRLParams["tourId"] = details.tourId
            contestDetailPreRLParams["userId"] = details.userId
            contestDetailPreRLParams["contestId"] = details.contestId ?: "-1"
            contestDetailPreRLParams["gameId"] = details.gameId
            contestDetailPreRLParams["version"] = deviceInfo.appVersion
            contestDetailPreRLParams["imeiEnc"] = deviceInfo.encrypt(deviceInfo.imei)
            contestDetailPreRLParams["deviceIdEnc"] = deviceInfo.encrypt(deviceInfo.deviceId)
            contestDetailPreRLParams["deviceIdShaEnc"] = getDeviceIdSha1(deviceInfo)
            // isJoined is taken straight from shouldFetchJoinedInfo; no membership check is made
            // here.
            contestDetailPreRLParams["isJoined"] = details.shouldFetchJoinedInfo
            contestDetailPreRLParams["isLoggedIn"] = details.isLoggedIn
            contestDetailPreRLParams["isNetworkInContestNeeded"] = details.isNetworkInContestEnabled
            contestDetailPreRLParams["isDreamTeamEnabled"] = details.isDreamTeamEnabled
            contestDetailPreRLParams["isWatchLivePlaying"] = adConfig.isWatchLivePlaying
            contestDetailPreRLParams["onboardingFlag"] = AppHolder.getInstance().userTask().onboardingFlag()
            contestDetailPreRLParams["shouldShowQuickJoinMode"] = setIsQuickJoinFeatureEnabled()
            return contestDetailPreRLParams
        }

        /**
         * Builds the pre-round-lock parameter map from a FlowState. Extras are copied first, so
         * for keys filled by setParamIfEmpty a value already in the extras wins. The ad flags,
         * encrypted ids, isDreamTeamEnabled, source and csaiEnabled are assigned directly
         * afterwards and replace any extra with the same key.
         */
        fun getContestDetailParamsFromFlowState(flowState: FlowState): MutableMap<String, Serializable> {
            val adConfig = AppHolder.getInstance().adConfig()
            val sessionInfo = AppHolder.getInstance().sessionInfo()
            val contestDetailPreRLParams = HashMap<String, Serializable>()
            val userTask = AppHolder.getInstance().userTask()

            val extras = flowState.extras
            contestDetailPreRLParams.putAll(WebViewUtils.toSerializableMap(extras))
            setParamIfEmpty(contestDetailPreRLParams, "site", flowState.wlsSlug ?: "")
            setParamIfEmpty(contestDetailPreRLParams, "slug", flowState.wlsSlug ?: "")
            // Uses -1 when the flow state has no roundID or tourID, so the matchId and tourId keys
            // are present even without those extras.
            setParamIfEmpty(contestDetailPreRLParams, "matchId", flowState.getInt("roundID", -1))
            setParamIfEmpty(contestDetailPreRLParams, "tourId", flowState.getInt("tourID", -1))
            setParamIfEmpty(contestDetailPreRLParams, "userId", userTask.userId)
            setParamIfEmpty(contestDetailPreRLParams, "contestId", flowState.getString("leagueId", ""))
            setParamIfEmpty(contestDetailPreRLParams, "isLoggedIn", userTask.isUserLoggedIn)

            setParamIfEmpty(contestDetailPreRLParams, "isWatchLivePlaying", adConfig.isWatchLivePlaying)
            // Deep-link navigations turn quick join off. Otherwise the value comes from
            // setIsQuickJoinFeatureEnabled, which returns true.
            setParamIfEmpty(contestDetailPreRLParams, "shouldShowQuickJoinMode",
                    if (flowState.containsKey("is_deeplink_navigation")
                            && flowState.getBoolean("is_deeplink_navigation")) {
                        false
                    } else {
                        setIsQuickJoinFeatureEnabled()
                    })
            contestDetailPreRLParams["freeContestSsaiEnabled"] = adConfig.freeContestSsaiEnabled
            contestDetailPreRLParams["freeContestAdUiEnabled"] = adConfig.freeContestAdUiEnabled
            contestDetailPreRLParams["paidContestSsaiEnabled"] = adConfig.paidContestSsaiEnabled
            contestDetailPreRLParams["paidContestAdUiEnabled"] = adConfig.paidContestAdUiEnabled
            contestDetailPreRLParams["daiSdkType"] = adConfig.daiSdkType
            // IMEI and device id are encrypted only when non-null, so imeiEnc or deviceIdEnc may
            // be absent or left as copied from the extras. deviceIdShaEnc is written in every
            // case.
            val imei = userTask.deviceInfo.imei
            imei?.let {
                val imeiStr = userTask.deviceInfo.encrypt(imei)
                contestDetailPreRLParams["imeiEnc"] = imeiStr
            }
            userTask.deviceInfo.deviceId?.let {
                val deviceIdEnc = userTask.deviceInfo.encrypt(userTask.deviceInfo.deviceId)
                contestDetailPreRLParams["deviceIdEnc"] = deviceIdEnc
            }
            contestDetailPreRLParams["deviceIdShaEnc"] = getDeviceIdSha1(userTask.deviceInfo)
            contestDetailPreRLParams["isDreamTeamEnabled"] = sessionInfo.isDreamTeamEnabled(flowState.wlsSlug ?: "")
            // source depends on previousScreenName being in the extras; getLeagueDetailsRoute puts
            // it there before calling this method.
            contestDetailPreRLParams["source"] = flowState.getString("previousScreenName")

            // Csai
            contestDetailPreRLParams["csaiEnabled"] = adConfig.csaiEnabled

            return contestDetailPreRLParams
        }

        /**
         * Adds the value only when the key is absent. A key that is already present is left
         * untouched, even if it holds an empty string or -1.
         */
        fun setParamIfEmpty(params: MutableMap<String, Serializable>, paramKey: String, value: Serializable) {
            if (!params.containsKey(paramKey)) {
                params.put(paramKey, value)
            }
        }

        /**
         * Builds the post-round-lock map from explicit arguments rather than a FlowState,
         * including the session access and refresh tokens, and sets isPostRoundLock to true. The
         * same source string is stored under both source and previousScreenName.
         */
        @JvmStatic
        fun getContestDetailPostRLRNParams(site: String,
                                           matchId: Int,
                                           tourId: Int,
                                           contestId: String,
                                           contestCategory: String,
                                           source: String): MutableMap<String, Serializable> {
            val adConfig = AppHolder.getInstance().adConfig()
            val contestDetailPreRLParams = HashMap<String, Serializable>()
            val userTask: UserTask = AppHolder.getInstance().userTask()
            val sessionInfo = AppHolder.getInstance().sessionInfo()

            contestDetailPreRLParams["site"] = site
            contestDetailPreRLParams["matchId"] = matchId
            contestDetailPreRLParams["tourId"] = tourId
            contestDetailPreRLParams["userId"] = userTask.userId
            contestDetailPreRLParams["contestId"] = contestId
            contestDetailPreRLParams["isDreamTeamEnabled"] = sessionInfo.isDreamTeamEnabled(site)
            contestDetailPreRLParams["source"] = source
            contestDetailPreRLParams["previousScreenName"] = source
            contestDetailPreRLParams["gameId"] = adConfig.gameId
            contestDetailPreRLParams["onboardingFlag"] = userTask.onboardingFlag()
            contestDetailPreRLParams["appVersionName"] = sessionInfo.appVersionName
            contestDetailPreRLParams["accessToken"] = sessionInfo.accessToken
            contestDetailPreRLParams["refreshToken"] = sessionInfo.refreshToken

            val imei = userTask.deviceInfo.imei
            imei?.let {
                val imeiStr = userTask.deviceInfo.encrypt(imei)
                contestDetailPreRLParams["imeiEnc"] = imeiStr
            }
            userTask.deviceInfo.deviceId?.let {
                val deviceIdEnc = userTask.deviceInfo.encrypt(userTask.deviceInfo.deviceId)
                contestDetailPreRLParams["deviceIdEnc"] = deviceIdEnc
            }
            contestDetailPreRLParams["deviceIdShaEnc"] = getDeviceIdSha1(userTask.deviceInfo)
            contestDetailPreRLParams["freeContestSsaiEnabled"] = adConfig.freeContestSsaiEnabled
            contestDetailPreRLParams["freeContestAdUiEnabled"] = adConfig.freeContestAdUiEnabled
            contestDetailPreRLParams["paidContestSsaiEnabled"] = adConfig.paidContestSsaiEnabled
            contestDetailPreRLParams["paidContestAdUiEnabled"] = adConfig.paidContestAdUiEnabled
            contestDetailPreRLParams["daiSdkType"] = adConfig.daiSdkType
            contestDetailPreRLParams["contestCategory"] = contestCategory
            contestDetailPreRLParams["isPostRoundLock"] = true
            // Csai
            contestDetailPreRLParams["csaiEnabled"] = adConfig.csaiEnabled

            return contestDetailPreRLParams
        }

        /**
         * Chooses the contest-details route from the isPostRoundLock extra and fills flowParams
         * for it. It also modifies the flow state: when previousScreenName is missing, it adds the
         * active screen name or an empty string. This happens before the params are built, so that
         * source gets set. Returns null when isPostRoundLock is absent; flowParams then holds only
         * showPotInfo and channelUrl, if those were present.
         */
        fun getLeagueDetailsRoute(flowState: FlowState, flowParams: HashMap<String, Serializable>): ReactRoute? {
            val sessionInfo = AppHolder.getInstance().adConfig().sessionInfo()
            val previousScreenName = sessionInfo.getActiveScreenNameForCLEvents() ?: ""
            if (!flowState.containsKey("previousScreenName")) {
                flowState.putExtra("previousScreenName", previousScreenName)
            }

            if (flowState.containsKey("showPotInfo")) {
                flowParams["showPotInfo"] = flowState.getString("showPotInfo")
            }

            if (flowState.containsKey("channelUrl")) {
                flowParams["channelUrl"] = flowState.getString("channelUrl")
            }

            return when {
                flowState.containsKey("isPostRoundLock")
                        && flowState.getBoolean("isPostRoundLock") == false -> {
                    // For pre-rl flow
                    flowParams.putAll(getContestDetailParamsFromFlowState(flowState))
                    ReactRoute.ContestDetailPreRl
                }
                // The post-round-lock flow reuses the flow-state params. It then overwrites
                // onboardingFlag with the session's isOnBoarding and adds the app version and
                // tokens.
                flowState.containsKey("isPostRoundLock")
                        && flowState.getBoolean("isPostRoundLock") == true -> {
                    flowParams.putAll(getContestDetailParamsFromFlowState(flowState))
                    with(flowParams) {
                        put("isPostRoundLockFlow", true)
                        put("onboardingFlag", sessionInfo.isOnBoarding)
                        put("appVersionName", sessionInfo.appVersionName)
                        put("accessToken", sessionInfo.accessToken)
                        put("refreshToken", sessionInfo.refreshToken)
                    }
                    ReactRoute.ContestDetailsPostRL
                }
                else -> {
                    null
                }
            }
        }

        /**
         * Copies tour, round, slug, match name and status from the extras, and the remaining
         * head-to-head fields from the match picker state. The flow state must be a
         * HeadToHeadMatchPickerFlowState, or the cast throws ClassCastException.
         */
        private fun getHeadToHeadCreateContestFlowState(flowState: FlowState): HeadToHeadCreatePrivateContestFlowState {
            val tourId = flowState.getInt("tourId")
            val roundId = flowState.getInt("roundId")
            val matchPickerFlState = flowState as HeadToHeadMatchPickerFlowState
            return HeadToHeadCreatePrivateContestFlowState(tourId = tourId,
                    matchId = roundId,
                    slug = flowState.getString("slug"),
                    matchName = flowState.getString("matchName"),
                    matchStatus = MatchStatus.safeValueOf(flowState.getString("matchStatus")),
                    null,
                    source = matchPickerFlState.source,
                    channelUrl = matchPickerFlState.channelURL,
                    contestSize = matchPickerFlState.contestSize,
                    contestName = matchPickerFlState.contestName,
                    entryFee = matchPickerFlState.entryFee,
                    userGuid = matchPickerFlState.userGuid,
                    connectionStatus = matchPickerFlState.connectionStatus,
                    firstMessage = matchPickerFlState.firstMessage,
                    myUserId = matchPickerFlState.myUserId,
                    oppUserId = matchPickerFlState.oppUserId,
                    requestActionType = matchPickerFlState.requestActionType,
                    createContestType = matchPickerFlState.createContestType,
                    contestCreationType = matchPickerFlState.contestCreationType)
        }

        /**
         * Returns PrivateContest when both the tourId and roundId extras are positive, after
         * FlowParamsPopulator fills flowParams from the converted create-contest state. Otherwise
         * it copies the non-null extras into flowParams and returns MatchSelection; tourId 5 with
         * roundId 0 takes this path. In that case currentSlugId defaults to "1" when there is no
         * active game config id, and sports defaults to an empty string.
         */
        fun getMatchPickerParams(flowParams: HashMap<String, Serializable>, flowState: FlowState): ReactRoute {
            // For Head to Head
            if (flowState.getInt("tourId") > 0
                    && flowState.getInt("roundId") > 0) {
                val createContestFlowState = getHeadToHeadCreateContestFlowState(flowState)
                FlowParamsPopulator.populate(createContestFlowState, flowParams)
                return ReactRoute.PrivateContest
            }
            // Fallback
            WebViewUtils.toSerializableMap(flowState.extras).forEach { entry ->
                entry.value?.let { flowParams[entry.key] = it }
            }
            val clappSelector = GameSelector()
            flowParams["currentSlugId"] = clappSelector.gameConfigProvider.activeGameConfig?.wlsId ?: "1"
            flowParams["sports"] = clappSelector.sports ?: ""
            return ReactRoute.MatchSelection
        }

        /**
         * Returns true unconditionally. Both flow-state and league-detail builders read the
         * quick-join flag through this method.
         */
        fun setIsQuickJoinFeatureEnabled(): Boolean {
            return true
        }

    }
}
