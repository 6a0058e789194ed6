/*
 * Shows a shared fantasy team as a chat card. Each displayed value is an RxObservableField that
 * starts with a value from teamShareCardModel and then follows matchData once query data is set
 * into it, falling back to the model where that data lacks a field. Clicks, long presses and
 * double taps on the card reach the passed-in callbacks through viewLongPressListener. Private
 * helpers turn a MatchStatus into label text, a text colour and a before-round-lock flag.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import android.view.MotionEvent
import com.app.dream11.R
import com.app.dream11.chat.dynamiccard.DynamicChatCardVm
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11.ui.databinding.RxObservableField
import o.TimeUtil
import common.PreviewPlayerInfoUtils.getPreviewPlayerInfo
import o.ResourceProvider
import io.reactivex.disposables.Disposable
import java.util.Date

data class TeamShareCardVm(
    val message: String?,
    val teamShareCardModel: TeamShareCardModel,
    val onTeamCardClicked: (TeamShareCardModel) -> Unit,
    val onGetTeamClicked: (TeamShareCardModel) -> Unit,
    val fetchDataOp: (DynamicChatCardVm) -> Unit,
    val resourceProvider: ResourceProvider,
    val isTeamShareInChatEnabled: Boolean,
    val onCardLongClicked: (MotionEvent) -> Unit,
    val onCardDoubleTapped: (MotionEvent) -> Unit,
) : DynamicChatCardVm(fetchDataOp) {
    var disposable: Disposable? = null
    /**
     * For a uniCode of "AB12" this is "AB12 | ", so a message "AB12 | Go team" gives the caption
     * "Go team"; a message without this exact prefix is kept whole.
     */
    private val messagePrefixPattern: String = "${teamShareCardModel.uniCode} | "
    /**
     * Starts empty; every derived field below reads it through asObservable and uses the model's
     * values until query data is set here.
     */
    val matchData =
        RxObservableField<DynamicTeamShareChatCardQuery.Data>(null)

    // Built lazily from the card's roles the first time it is read while empty
    var specialPlayerListMap: LinkedHashMap<Int, PreviewPlayerInfo> =
        linkedMapOf()
        get() {
            // The map is rebuilt only while empty, so with no roles it stays empty and the loop
            // runs again on every read.
            return if (field.isEmpty()) {
                field = linkedMapOf()
                teamShareCardModel.role.forEach {
                    // Keyed by roleId, so a repeated roleId keeps only the last player; every
                    // entry uses the first squad's id.
                    field[it.roleId] =
                        getPreviewPlayerInfo(it, teamShareCardModel.match.squad[0].id)
                }
                field
            } else field
        }

    // The shared message without its "<uniCode> | " prefix
    val teamShareCaptionMessage =
        message?.let { it.removePrefix(messagePrefixPattern) }

    /**
     * First emits the model's start time parsed as a UTC timestamp; later values come from the
     * closure, and only for data whose match is present.
     */
    val timeUntilRoundLock =
        RxObservableField(
            matchData.asObservable().filter { it.match != null }.map(TeamShareCardVmTimeUntilRoundLockClosure)
                .startWith(
                    Date(
                        TimeUtil.parse(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            teamShareCardModel.match.startTime
                        )
                    )
                )
        )

    val onGetTeamClickedListener: () -> Unit = {
        onGetTeamClicked(teamShareCardModel)
    }

    val firstTeamShortName = RxObservableField(
        matchData.asObservable().map {
            // A missing match, squads list or shortName falls back to the model's first squad
            // name.
            it.match?.squads?.get(0)?.shortName
                ?: teamShareCardModel.match.squad[0].shortName
        }.startWith(
            teamShareCardModel.match.squad[0].shortName
        )
    )
    val secondTeamShortName = RxObservableField(
        matchData.asObservable().map {
            it.match?.squads?.get(1)?.shortName
                ?: teamShareCardModel.match.squad[1].shortName
        }.startWith(
            teamShareCardModel.match.squad[1].shortName
        )
    )
    val tourName = RxObservableField(
        matchData.asObservable().map {
            it.match?.tour?.name ?: teamShareCardModel.match.tour.name
        }.startWith(
            teamShareCardModel.match.tour.name
        )
    )

    val matchStatusInText = RxObservableField(
        matchData.asObservable().map {
            // With no match in the data the status is null; a passed null skips the parameter
            // default and hits the else branch, giving "".
            getMatchStatusInText(it.match?.status)
        }.startWith(
            getMatchStatusInText(
                MatchStatus.safeValueOf(
                    teamShareCardModel.match.matchStatus ?: "UNKNOWN__"
                )
            )
        )
    )

    val matchStatusTextColor = RxObservableField(
        matchData.asObservable().map {
            getMatchStatusTextColor(it.match?.status)
        }.startWith(
            getMatchStatusTextColor(
                MatchStatus.safeValueOf(
                    teamShareCardModel.match.matchStatus ?: "UNKNOWN__"
                )
            )
        )
    )

    val isPreRoundLock = RxObservableField(
        matchData.asObservable().map {
            // Null returns false here, while a missing model status returns true through
            // UNKNOWN__.
            getIsPreRLFromStatus(it.match?.status)
        }.startWith(
            getIsPreRLFromStatus(
                MatchStatus.safeValueOf(
                    teamShareCardModel.match.matchStatus ?: "UNKNOWN__"
                )
            )
        )
    )
    /**
     * Empty text until query data arrives.
     */
    val sharedTeamPoints = RxObservableField(
        matchData.asObservable().map(TeamShareCardVmSharedTeamPointsClosure).startWith("")
    )

    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(motionEvent: MotionEvent) {
            onCardLongClicked(motionEvent)
        }

        override fun onMessageDoubleTapped(motionEvent: MotionEvent) {
            onCardDoubleTapped(motionEvent)
        }

        // A single tap passes the card model, not the motion event.
        override fun onMessageSingleClicked(motionEvent: MotionEvent) {
            onTeamCardClicked(teamShareCardModel)
        }
    }

    /**
     * True only for upcoming, not-started and unknown matches.
     */
    private fun getIsPreRLFromStatus(status: MatchStatus? = MatchStatus.UNKNOWN__) =
        status == MatchStatus.UP_COMING || status == MatchStatus.NOT_STARTED || status == MatchStatus.UNKNOWN__

    /**
     * Only abandoned matches get the highlight colour; every other status, null included, gets
     * white.
     */
    private fun getMatchStatusTextColor(status: MatchStatus? = MatchStatus.UNKNOWN__) =
        if (status == MatchStatus.ABANDONED) {
            (resourceProvider.getColor(R.color.color_F86B20))
        } else {
            resourceProvider.getColor(
                R.color.color_white
            )
        }

    /**
     * Statuses other than the four listed, such as UP_COMING, give empty text.
     */
    private fun getMatchStatusInText(status: MatchStatus? = MatchStatus.UNKNOWN__): String {
        return when (status) {
            MatchStatus.ABANDONED -> resourceProvider.getString(
                R.string.chat_team_share_match_abandoned
            )
            MatchStatus.IN_PROGRESS -> resourceProvider.getString(
                R.string.chat_team_share_match_live
            )
            MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getString(
                R.string.chat_team_share_match_review
            )
            MatchStatus.COMPLETED -> resourceProvider.getString(R.string.chat_team_share_match_completed)
            else -> ""
        }
    }
}
