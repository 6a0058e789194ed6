/*
 * Backs a chat card for a contest. It shows static details from the ChatContestCard at once, then
 * loads live contest data through the injected queryObservable function and recomputes every
 * display field from it. fetchDynamicData and markDataAsStale start fetchData. fetchData sets
 * dynamicDataLoading while the query runs, hands each result to updateData, which stores
 * matchStatus and pushes the result into contestData, and then sets isDataLoaded.
 * contestDataObservable pairs the loading flag with the latest result, and each RxObservableField
 * maps that pair, often also reading the mutable matchStatus. Attach state decides whether a stale
 * card refetches at once, and the countdown listener flips isDeadlinePassed when the round locks.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.databinding.RxObservableField
import `in`.picksgame.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import common.CountDownTimerListener
import o.TimeUtil
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import o.Optional
import o.value
import o.ResourceMessage
import o.buildMessage
import o.ResourceProvider
import io.reactivex.schedulers.Schedulers.io as backgroundScheduler
import o.disposeSafely
import o.firstSquad
import o.AmountFormatter.formatAmount
import o.formatValue
import o.secondSquad
import java.util.Date

class DynamicChatContestCardVM(
    val chatContestCard: ChatContestCard,
    private val onJoinRequest: (ChatContestCard) -> Unit,
    val onLeagueCardClicked: (ChatContestCard, MatchStatus?) -> Unit,
    currentServerTime: Date,

    val resourceProvider: ResourceProvider,
    val queryObservable: (ChatContestCard) -> Observable<DynamicContestChatCardQuery.Data>,
    val onLeagueCardLongClicked: (MotionEvent) -> Unit,
    val onLeagueCardDoubleTapped: (MotionEvent) -> Unit,
    val onStrInfoButtonClicked: (String, String) -> Unit
) : IDynamicChatCell {

    /**
     * Latest query result wrapped in Optional; it starts as an empty wrapper, so derived fields
     * check isEmpty before reading contest data. Being a BehaviorSubject, it replays the current
     * value to each new subscriber.
     */
    var contestData = BehaviorSubject.createDefault(Optional(null as DynamicContestChatCardQuery.Data?))

    /**
     * Stays UNKNOWN__ until updateData runs. The map functions read this field directly instead of
     * the status inside the emitted result, so it must be assigned before the result is pushed.
     */
    var matchStatus: MatchStatus = MatchStatus.UNKNOWN__

    /**
     * True from subscription until the query succeeds, fails or is disposed; fetchDynamicData
     * reads it to skip duplicate requests.
     */
    var dynamicDataLoading = RxObservableField(false)

    // Starts out empty (null) until the first fetch has finished
    var isDataLoaded = RxObservableField<Boolean>(null as Observable<Boolean>?)

    /**
     * Only written as a side effect inside the winningAmountText mapping, so it changes only while
     * that field is being observed and a completed match has teams.
     */
    var hasUserWon = RxObservableField(false)

    /**
     * One slot shared by fetchData and onStrInfoButtonClickedCallback, so starting either one
     * disposes whatever the other left running.
     */
    private var disposable: Disposable? = null

    /**
     * Toggled by onAttached and onDetached; markDataAsStale reads it to decide whether to refetch
     * immediately.
     */
    private var isViewAttached = false

    /**
     * Parsed on each read from the card's roundStartTime string, which must match the ISO-style
     * pattern with a literal Z suffix.
     */
    val roundLocktime: Date
        get() = Date(TimeUtil.parse("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", chatContestCard.match.roundStartTime))

    /**
     * Source for every derived field. combineLatest waits until both inputs have emitted, then
     * emits again whenever the loading flag or the stored result changes.
     */
    val contestDataObservable: Observable<Pair<Boolean, Optional<DynamicContestChatCardQuery.Data?>>> =
        Observable.combineLatest(dynamicDataLoading.asObservable(), contestData) { loading: Boolean, data: Optional<DynamicContestChatCardQuery.Data?> ->
            Pair(loading, data)
        }

    /**
     * Receives each successful query result on the main thread, through fetchData's observeOn.
     */
    fun updateData(data: DynamicContestChatCardQuery.Data) {
        // Cleared first, so the combined stream emits a non-loading pair even before the new data
        // arrives.
        dynamicDataLoading.set(false)
        // Status is stored before onNext, so the map functions that run on the coming emission
        // already see the new match status.
        matchStatus = data.contest.match.status
        contestData.onNext(Optional(data))
    }

    /**
     * Subscribes to the combined stream and forwards the contest id and the tooltip message, or
     * empty strings, whenever a result is present. The subscription stays open, so the callback
     * runs for the current value and again on each later emission. Using the shared disposable
     * cancels any running fetch; that fetch's doOnDispose then clears the loading flag.
     */
    fun onStrInfoButtonClickedCallback() {
        disposable?.disposeSafely()
        disposable = contestDataObservable.subscribe({
            if (it.second.isEmpty().not()) {
                onStrInfoButtonClicked.invoke(
                    it.second.value?.contest?.id ?: "",
                    it.second.value?.contest?.sameTeamRefund?.refundTag?.message ?: ""
                )
            }
        }, {
        })
    }

    /**
     * Returns the full entry fee amount from the query, not the discounted effectiveEntryFee.
     */
    fun getJoinAmt(chatDynamicCardData: DynamicContestChatCardQuery.Data): Double {
        with(chatDynamicCardData) {
            return contest.entryFee.amount
        }
    }

    /**
     * Mixes sources: the FREE category comes from the query result, while public-ness comes from
     * the card's static meta info.
     */
    fun isPracticeContest(chatDynamicCardData: DynamicContestChatCardQuery.Data): Boolean {
        return chatDynamicCardData.contest.contestCategory == ContestCategory.FREE && isPublicContest()
    }

    /**
     * Joining is possible only before the match starts (NOT_STARTED or UP_COMING); every other
     * status returns false.
     */
    fun isJoinEnabled(data: DynamicContestChatCardQuery.Contest): Boolean {
        when (data.match.status) {
            MatchStatus.NOT_STARTED, MatchStatus.UP_COMING -> {
                // An already-joined user may join again only if the contest is multi-entry, not
                // full, and below the team limit. Example: maxAllowedTeams 3 with 3 teams gives
                // false.
                if (data.hasJoined) {
                    if (!data.isMultipleEntry || isContestFull(data) || !isMultipleJoinAllowed(data)) {
                        return false
                    }
                } else {
                    // A user who has not joined is blocked only when the contest is full.
                    if (isContestFull(data)) {
                        return false
                    }
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Full when currentSize has reached contestSize, for example 100 of 100. The >= comparison
     * also treats an oversized count as full.
     */
    fun isContestFull(data: DynamicContestChatCardQuery.Contest): Boolean {
        return data.currentSize >= data.contestSize
    }

    /**
     * A missing team limit defaults to 1 and missing teams to 0. So 1 > 0 allows the first join,
     * and with one team, 1 > 1 blocks the next.
     */
    fun isMultipleJoinAllowed(data: DynamicContestChatCardQuery.Contest): Boolean = (data.maxAllowedTeams?.toInt()
        ?: 1) > (data.myTeams?.size ?: 0)

    /**
     * A promotion exists only when the effective fee is present and strictly lower. For example,
     * 25.0 against 49.0 gives true; equal fees give false.
     */
    private fun isPromotionAvailable(contest: DynamicContestChatCardQuery.Contest): Boolean = contest.effectiveEntryFee != null
            && contest.effectiveEntryFee!!.amount < contest.entryFee.amount

    /**
     * Counts the user's teams; a null list counts as not joined.
     */
    private fun hasUserJoinedContest(contest: DynamicContestChatCardQuery.Contest): Boolean {
        return (contest.myTeams?.size ?: 0) > 0
    }

    /**
     * Unlike isMultipleJoinAllowed, a missing team limit here defaults to 20. Example: multi-entry
     * with 5 teams and no limit gives true.
     */
    private fun isMoreTeamAllowedToJoin(contest: DynamicContestChatCardQuery.Contest): Boolean {
        return contest.isMultipleEntry && (contest.myTeams?.size ?: 0) < (contest.maxAllowedTeams?.toInt()
            ?: 20)
    }

    /**
     * Hidden until the first emission, and hidden while loading. It also stays hidden until
     * isDataLoaded is non-null, meaning a fetch has finished, either successfully or not.
     * isDataLoaded is read at map time and is not observed.
     */
    val joinButtonVisibility: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map {
            when {
                // Once loaded, the button shows for UNKNOWN__ and every status other than
                // COMPLETED, WAITING_FOR_REVIEW and IN_PROGRESS, which includes ABANDONED.
                it.first.not() && isDataLoaded.get() != null -> when {
                    it.first.not() && matchStatus == MatchStatus.UNKNOWN__ -> true
                    it.first.not() && matchStatus != MatchStatus.COMPLETED
                            && matchStatus != MatchStatus.WAITING_FOR_REVIEW
                            && matchStatus != MatchStatus.IN_PROGRESS -> true
                    else -> false
                }
                else -> false
            }
        }.startWith(false)
    )

    /**
     * Shows the not-joined layout only after the match has started or finished, when data exists,
     * the user has no teams, and no same-team refund is attached.
     */
    val notJoinedLayoutVisibility = RxObservableField(contestDataObservable.map {
        return@map when {
            // Matches before the start, and ABANDONED, never show this layout.
            matchStatus != MatchStatus.COMPLETED && matchStatus != MatchStatus.IN_PROGRESS && matchStatus != MatchStatus.WAITING_FOR_REVIEW -> false
            it.second.isEmpty() -> false
            // A non-empty team list means the user joined, so the joined or winning layout is used
            // instead.
            it.second.value?.contest?.myTeams != null && it.second.value?.contest?.myTeams?.isEmpty() == false -> false
            it.second.value?.contest?.sameTeamRefund == null -> true
            else -> false
        }
    }.startWith(false))

    /**
     * Winning layout: completed match, at least one team, and no refund tag. A refund tag moves
     * the card away from both result layouts.
     */
    val winningLayoutVisibility = RxObservableField(contestDataObservable.map {
        return@map when {
            it.second.isEmpty() -> false
            matchStatus == MatchStatus.COMPLETED
                    && it.second.value?.contest?.myTeams != null
                    && it.second.value?.contest?.myTeams?.isEmpty() == false
                    && it.second.value?.contest?.sameTeamRefund?.refundTag == null -> true
            else -> false
        }
    }.startWith(false))

    /**
     * Joined layout covers live and in-review matches under the same team and refund conditions
     * that the winning layout uses for completed ones.
     */
    val joinedLayoutVisibility = RxObservableField(contestDataObservable.map {
        return@map when {
            it.second.isEmpty() -> false
            (matchStatus == MatchStatus.WAITING_FOR_REVIEW || matchStatus == MatchStatus.IN_PROGRESS)
                    && it.second.value?.contest?.myTeams != null
                    && it.second.value?.contest?.myTeams?.isEmpty() == false
                    && it.second.value?.contest?.sameTeamRefund?.refundTag == null -> true
            else -> false
        }
    }.startWith(false))

    /**
     * An empty result still gets the enabled colour, so the button looks active before live data
     * arrives.
     */
    val joinButtonTextColor = RxObservableField(contestDataObservable.map {
        return@map when {
            it.second.isEmpty() || isJoinEnabled(it.second.value!!.contest!!) -> resourceProvider.getColor(R.color.action_menu_button_text)
            else -> resourceProvider.getColor(R.color.action_menu_button_text_disabled)
        }
    })

    /**
     * The background follows the same rule as the text colour: enabled styling when there is no
     * data yet or joining is allowed.
     */
    val joinButtonBackgroundResource = RxObservableField(contestDataObservable.map {
        return@map when {
            it.second.isEmpty() || isJoinEnabled(it.second.value!!.contest!!) -> R.drawable.app_green_button_background
            else -> R.drawable.app_secondary_button_disabled_background
        }
    })

    /**
     * Prefers the live match start time and falls back to the card's parsed roundLocktime when
     * there is no result or the start time is null.
     */
    val roundLockTimerDate: RxObservableField<Date> = RxObservableField(
        contestDataObservable.map {
            return@map if (!it.second.isEmpty()) {
                it.second.value?.contest?.match?.startTime ?: roundLocktime
            } else {
                roundLocktime
            }
        }
    )

    /**
     * False when no result is loaded, because the null chain falls back to false.
     */
    val sameTeamTagVisibility = RxObservableField(contestDataObservable.map {
        return@map it.second.value?.contest?.isMultipleEntry ?: false
    })

    val sameTeamRefundLabel = RxObservableField(contestDataObservable.map {
        return@map it.second.value?.contest?.sameTeamRefund?.refundTag?.label ?: ""
    })

    val sameTeamRefundToolTipMessage = RxObservableField(contestDataObservable.map {
        return@map it.second.value?.contest?.sameTeamRefund?.refundTag?.message ?: ""
    })

    /**
     * The tooltip shows only when the live contest carries a refund tag, and label and message
     * fall back to empty strings otherwise. The info button callback uses this same message.
     */
    val shouldShowStrTooltip = RxObservableField(contestDataObservable.map {
        return@map it.second.value?.contest?.sameTeamRefund?.refundTag != null
    })

    /**
     * isDeadlinePassed is declared further down and, like other properties, is initialised in
     * declaration order. Observable.defer delays reading it until subscription. Combining with its
     * changes makes the visibility re-evaluate when the timer completes, even though only the data
     * pair is passed on.
     */
    val countDownTimerVisibility: RxObservableField<Boolean> = RxObservableField(
        Observable.combineLatest(contestDataObservable, Observable.defer { isDeadlinePassed.valueAndChanges() }) { data: Pair<Boolean, Optional<DynamicContestChatCardQuery.Data?>>, _: Boolean -> data }.map {
            // Hidden while loading. With a live status, it shows only for UP_COMING or
            // NOT_STARTED; with no status, it shows until the deadline has passed.
            return@map when {
                it.first -> false
                !it.second.isEmpty() && it.second.value?.contest?.match?.status != null -> {
                    val status = it.second.value?.contest?.match?.status
                    status == MatchStatus.UP_COMING || status == MatchStatus.NOT_STARTED
                }
                else -> isDeadlinePassed.get() == false
            }
        }
    )

    /**
     * Only the four started or finished statuses get a label; all other statuses, and the no-data
     * state, give an empty string.
     */
    val matchStatusText: RxObservableField<String> = RxObservableField(
        contestDataObservable.map {
            return@map if (!it.second.isEmpty()) {
                when (it.second.value?.contest?.match?.status) {
                    MatchStatus.IN_PROGRESS -> resourceProvider.getString(R.string.contest_status_inprogress)
                    MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getString(R.string.contest_status_in_review)
                    MatchStatus.COMPLETED -> resourceProvider.getString(R.string.contest_status_completed)
                    MatchStatus.ABANDONED -> resourceProvider.getString(R.string.contest_status_abandoned)
                    else -> ""
                }
            } else {
                ""
            }
        }
    )

    /**
     * UP_COMING and NOT_STARTED share the in-progress colour. The else branch covers UNKNOWN__ and
     * any other status.
     */
    val matchStatusColor: RxObservableField<Int> = RxObservableField(
        contestDataObservable.map {
            return@map if (!it.second.isEmpty() && it.second.value?.contest?.match?.status != null) {
                val status = it.second.value?.contest?.match?.status
                when (status) {
                    MatchStatus.IN_PROGRESS -> resourceProvider.getColor(R.color.contest_status_label_text_in_progress)
                    MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getColor(R.color.contest_status_label_in_review)
                    MatchStatus.UP_COMING -> resourceProvider.getColor(R.color.contest_status_label_text_in_progress)
                    MatchStatus.COMPLETED -> resourceProvider.getColor(R.color.contest_status_label_text_completed)
                    MatchStatus.NOT_STARTED -> resourceProvider.getColor(R.color.contest_status_label_text_in_progress)
                    MatchStatus.ABANDONED -> resourceProvider.getColor(R.color.contest_status_label_text_abandoned)
                    else -> resourceProvider.getColor(R.color.action_menu_button_text)
                }
            } else {
                // Before live data (or with no status), the in-progress colour is used by default.
                resourceProvider.getColor(R.color.contest_status_label_text_in_progress)
            }
        }
    )

    /**
     * Starts with the card's static prize text so the card shows something before the query
     * completes.
     */
    val prizePoolText: RxObservableField<String> = RxObservableField(
        contestDataObservable.map {
            return@map if (!it.second.isEmpty()) {
                // The live prizeDisplayText wins; a null value falls back to the static text and
                // then to an empty string.
                it.second.value?.contest?.prizeDisplayText ?: chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: ""
            } else {
                chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: ""
            }
        }.startWith(chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: "")
    )

    /**
     * Only the live prizeDisplayText counts, so this stays false until a result with prize text
     * arrives, even though prizePoolText already shows the static fallback.
     */
    val prizePoolTextVisibility: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map {
            return@map it.second.value?.contest?.prizeDisplayText != null
        }
    )

    /**
     * Mirrors the loading flag, except that public free contests never show the loading shell;
     * getShouldShowPrizePool hides their prize pool altogether.
     */
    val prizePoolShellLoadingVisibility: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map {
            return@map when {
                isPublicFreeContest() -> false
                else -> it.first
            }
        }
    )

    /**
     * A card without an inviteCode ignores join taps; no callback fires.
     */
    val onDynamicJoinButtonClicked = {
        if (chatContestCard.match.contestCardMetaInfo.inviteCode != null) {
            onJoinRequest(chatContestCard)
        }
    }

    /**
     * takeUnless turns an empty live tour name into null, so the card's tourName and then an empty
     * string are used instead.
     */
    val tourName: RxObservableField<String> = RxObservableField(
        contestDataObservable.map {
            return@map it.second.value?.contest?.tour?.name.takeUnless { name -> name.isNullOrEmpty() } ?: chatContestCard.match.tour.tourName
            ?: ""
        }
    )

    /**
     * Timer completion only flips isDeadlinePassed; countDownTimerVisibility reacts to that change
     * through its combined stream.
     */
    val countDowntimerListener = object : CountDownTimerListener {
        override fun onTimerCompleted(date: Date) {
            isDeadlinePassed.set(true)
        }
    }

    /**
     * Chooses the join label from matchStatus. When no result is present, it shows the plain join
     * string.
     */
    val joinButtonText: RxObservableField<CharSequence> = RxObservableField(
        contestDataObservable.map {
            return@map when {
                it.second.isEmpty() -> resourceProvider.getString(R.string.join)
                else -> {
                    // joinedWithMoreAllowed needs both team room and a non-full contest. isFull
                    // only matters for users who have not joined, because the joined cases are
                    // checked first.
                    it.second.value!!.contest!!.let { data ->
                        val hasJoined = hasUserJoinedContest(data)
                        val isMoreTeamAllowedToJoin = isMoreTeamAllowedToJoin(data) && !isContestFull(data)
                        val isFull = isContestFull(data)
                        // Example: UP_COMING, joined with 2 of 3 teams in a multi-entry contest
                        // that is not full. That takes the join_again branch; with 3 of 3, the
                        // label becomes the entry fee followed by the joined text.
                        when (matchStatus) {
                            MatchStatus.ABANDONED -> {
                                when {
                                    hasJoined -> getJoinButtonName(data, data.effectiveEntryFee, resourceProvider.getString(R.string.joined_str))
                                    else -> getJoinButtonName(data, data.effectiveEntryFee)
                                }
                            }
                            MatchStatus.COMPLETED, MatchStatus.WAITING_FOR_REVIEW, MatchStatus.IN_PROGRESS -> {
                                when {
                                    hasJoined -> getJoinButtonName(data, data.effectiveEntryFee, resourceProvider.getString(R.string.joined_str))
                                    else -> resourceProvider.getString(2131887395)
                                }
                            }
                            // UNKNOWN__ is grouped with the pre-match statuses, so it gets the
                            // same join, join-again or full wording.
                            MatchStatus.UP_COMING, MatchStatus.NOT_STARTED, MatchStatus.UNKNOWN__ -> {
                                when {
                                    hasJoined and !isMoreTeamAllowedToJoin -> "${getEntryFee()} (${resourceProvider.getString(R.string.joined_str)})"
                                    hasJoined and isMoreTeamAllowedToJoin -> getJoinButtonName(
                                        data,
                                        data.effectiveEntryFee,
                                        resourceProvider.getString(R.string.join_again)
                                    )
                                    // Full contests show the plain entry fee with the full label
                                    // and never the discounted form.
                                    isFull -> "${getEntryFee()} (${resourceProvider.getString(R.string.contest_full)})"
                                    else -> getJoinButtonName(data, data.effectiveEntryFee)
                                }
                            }
                        }
                    }
                }
            }
        }
    )

    /**
     * The highest-rank label shows only for a completed match in which the user has more than one
     * team.
     */
    val showHighestRankLabel: RxObservableField<Boolean> = RxObservableField(
        contestDataObservable.map {
            when {
                it.second.isEmpty() -> false
                else -> it.second.value!!.contest!!.let { data ->
                    when (matchStatus) {
                        MatchStatus.COMPLETED -> {
                            val myTeams = data.myTeams
                            when {
                                myTeams.isNullOrEmpty().not() && myTeams?.size ?: 0 > 1 ->
                                    true
                                else -> false
                            }
                        }
                        else -> false
                    }
                }
            }
        }
    )

    /**
     * Shows the rank of the first team in myTeams. With more than one team, the team id is
     * appended: rank 3 and id 7 give "#3 (T7)", while a single team gives "#3". A null rank leaves
     * just "#".
     */
    val winningRank: RxObservableField<CharSequence> = RxObservableField(
        contestDataObservable.map {
            when {
                it.second.isEmpty() -> ""
                else -> it.second.value!!.contest!!.let { data ->
                    when (matchStatus) {
                        MatchStatus.COMPLETED -> {
                            val myTeams = data.myTeams
                            when {
                                myTeams.isNullOrEmpty()
                                    .not() -> {
                                    val firstTeamsRank = myTeams?.get(0)?.fragments?.contestTeams?.rank

                                    // A missing rank becomes an empty string rather than the text
                                    // null.
                                    val bestRank = if (firstTeamsRank != null) "$firstTeamsRank" else ""
                                    val contestTeamsId = myTeams?.get(0)?.fragments?.contestTeams?.id
                                    val teams = data.myTeams
                                    when {
                                        teams.isNullOrEmpty().not() && teams.orEmpty().size > 1 ->
                                            "#$bestRank (T$contestTeamsId)"
                                        else -> "#$bestRank"
                                    }
                                }
                                else -> ""
                            }
                        }
                        else -> ""
                    }
                }
            }
        }
    )

    /**
     * For a completed match with teams, sums winnings across all teams and also records whether
     * any team ranked 1. The result picks one of three texts and updates hasUserWon to match.
     */
    val winningAmountText: RxObservableField<CharSequence> = RxObservableField(
        contestDataObservable.map {
            when {
                it.second.isEmpty() -> ""
                else -> it.second.value!!.contest!!.let { data ->
                    when (matchStatus) {
                        MatchStatus.COMPLETED -> {
                            val myTeams = data.myTeams
                            when {
                                myTeams.isNullOrEmpty().not() -> {
                                    // Example: team winnings of 50.0 and null add up to 50.0, so
                                    // the you-won text is used. A total of 0 with one team at rank
                                    // 1 gives the highest-scorer text instead.
                                    var sum = 0.0
                                    var hasWon = false
                                    data.myTeams?.forEach { teams ->
                                        sum += teams?.fragments?.contestTeams?.winningAmount?.amount ?: 0.0
                                        val rank = teams?.fragments?.contestTeams?.rank
                                        // A null rank counts as 0, so only an explicit rank of 1
                                        // marks a win.
                                        if (rank?.toInt() ?: 0 == 1) {
                                            hasWon = true
                                        }
                                    }
                                    val messages = arrayListOf<ResourceMessage>()
                                    // Winnings take priority over rank: a positive sum always uses
                                    // the amount text, even when no team ranked first.
                                    val userWonText: CharSequence = when {
                                        sum > 0 -> {
                                            hasUserWon.set(true)
                                            youWonText(sum, messages)
                                        }
                                        hasWon -> {
                                            hasUserWon.set(true)
                                            youWinnerText(messages)
                                        }
                                        else -> {
                                            hasUserWon.set(false)
                                            wellTriedText(messages)
                                        }
                                    }
                                    userWonText
                                }
                                else -> ""
                            }
                        }
                        else -> ""
                    }
                }
            }
        }
    )

    /**
     * The initial value compares the parsed round start with the server time passed at
     * construction; after that, only the countdown listener sets it.
     */
    val isDeadlinePassed: RxObservableField<Boolean> = RxObservableField(roundLocktime.before(currentServerTime))

    /**
     * The whole you_didnt_win string is both the text and the styled part, so the entire message
     * gets the same styling.
     */
    private fun wellTriedText(messageList: ArrayList<ResourceMessage>): CharSequence {
        val finalString = resourceProvider.getString(R.string.you_didnt_win)
        messageList.add(ResourceMessage(finalString, finalString, null, R.dimen._10, 2131099910, false, false))
        return resourceProvider.buildMessage(finalString, messageList)
    }

    /**
     * Styles only the highest-scorer part inside the you_tried string, using the completed-status
     * colour.
     */
    private fun youWinnerText(messageList: ArrayList<ResourceMessage>): CharSequence {
        val finalString = resourceProvider.getString(R.string.you_tried)
        val result = resourceProvider.getString(R.string.you_are_highest_scorer)
        messageList.add(ResourceMessage(finalString, result, null, R.dimen._12, R.color.contest_status_label_text_completed, false, false))
        return resourceProvider.buildMessage(finalString, messageList)
    }

    /**
     * The formatted amount is substituted into you_won_rs and is also the styled part, so the
     * amount stands out within the sentence.
     */
    private fun youWonText(amount: Double, messageList: ArrayList<ResourceMessage>): CharSequence {
        val amount = formatAmount(amount)
        val finalString = resourceProvider.getString(R.string.you_won_rs, amount)
        messageList.add(ResourceMessage(finalString, amount, null, R.dimen._12, R.color.contest_status_label_text_completed, false, false))
        return resourceProvider.buildMessage(finalString, messageList)
    }

    /**
     * Builds a join label. When a promotion applies, it returns the discounted span text;
     * otherwise it returns the entry fee text with the optional status string in parentheses.
     */
    private fun getJoinButtonName(
        contest: DynamicContestChatCardQuery.Contest,
        effectiveEntryFee: DynamicContestChatCardQuery.EffectiveEntryFee?,
        string: String = ""
    ): CharSequence {
        return when {
            // isPromotionAvailable already requires a non-null effective fee; the second check
            // lets the compiler use effectiveEntryFee without !!.
            isPromotionAvailable(contest) && effectiveEntryFee != null -> {
                val isJoinEnabled = isJoinEnabled(contest)
                val color = when {
                    isJoinEnabled -> R.color.action_menu_button_text
                    else -> R.color.action_menu_button_text_disabled
                }
                getDiscountedJoinString(
                    string,
                    effectiveEntryFee.amount,
                    color,
                    false,
                    resourceProvider,
                    contest.entryFee.amount
                )
            }
            else -> {
                // The non-promotional path takes its fee from the card's static meta info, not
                // from the live contest amount.
                when {
                    string.isNotEmpty() -> "${getEntryFee()} ($string)"
                    else -> getEntryFee()
                }
            }
        }
    }

    /**
     * Concatenates the entry_fee_colon label directly with the formatted static
     * entryFeeDisplayText; no separator is added.
     */
    private fun getEntryFee(): String {
        return "${resourceProvider.getString(R.string.entry_fee_colon)}${formatValue(chatContestCard.match.contestCardMetaInfo.entryFeeDisplayText)}"
    }

    /**
     * Exact, case-sensitive string comparisons against the card's meta info.
     */
    fun isPublicContest(): Boolean {
        return chatContestCard.match.contestCardMetaInfo.type == "public"
    }

    fun isFreeContest(): Boolean {
        return chatContestCard.match.contestCardMetaInfo.category == "FREE"
    }

    /**
     * The centre label shows the joined text only once the match has started or finished;
     * otherwise it stays blank.
     */
    val tvLabelCentre: RxObservableField<String> = RxObservableField(
        contestDataObservable.map {
            return@map when {
                it.second.isEmpty().not() -> {
                    it.second.value?.contest?.match?.status.let { status ->
                        when (status) {
                            MatchStatus.COMPLETED, MatchStatus.IN_PROGRESS, MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getString(
                                R.string.joined_small
                            )
                            else -> ""
                        }
                    }
                }
                else -> ""
            }
        }.startWith("")
    )

    /**
     * The two stat slots swap roles. Before the match, the end slot shows the joined label with
     * the contest size. Once started or finished, the centre takes the joined label and size, and
     * the end shows the entry label and fee.
     */
    val tvLabelEnd: RxObservableField<String> = RxObservableField(
        contestDataObservable.map {
            return@map when {
                it.second.isEmpty().not() -> {
                    when (it.second.value?.contest?.match?.status) {
                        MatchStatus.COMPLETED, MatchStatus.IN_PROGRESS, MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getString(R.string.entry_caps)
                        else -> resourceProvider.getString(R.string.joined_small)
                    }
                }
                else -> resourceProvider.getString(R.string.joined_small)
            }
        }.startWith(resourceProvider.getString(R.string.joined_small))
    )

    val tvCentreTextValue: RxObservableField<String> = RxObservableField(
        contestDataObservable.map {
            return@map when {
                it.second.isEmpty().not() -> {
                    when (it.second.value?.contest?.match?.status) {
                        MatchStatus.COMPLETED, MatchStatus.IN_PROGRESS, MatchStatus.WAITING_FOR_REVIEW -> formatValue(
                            chatContestCard.match.contestCardMetaInfo.contestSize.toString()
                        )
                        else -> ""
                    }
                }
                else -> ""
            }
        }.startWith("")
    )

    /**
     * Static values from the card are used in every branch; live data only decides which layout
     * applies.
     */
    val tvEndTextValue: RxObservableField<String> = RxObservableField(
        contestDataObservable.map {
            return@map when {
                it.second.isEmpty().not() -> {
                    when (it.second.value?.contest?.match?.status) {
                        // The entry fee is prefixed with a hardcoded currency symbol rather than
                        // coming from a resource string.
                        MatchStatus.COMPLETED, MatchStatus.IN_PROGRESS, MatchStatus.WAITING_FOR_REVIEW -> "\u20b9${formatValue(
                            chatContestCard.match.contestCardMetaInfo.entryFee.toString()
                        )}"
                        else -> formatValue(
                            chatContestCard.match.contestCardMetaInfo.contestSize.toString()
                        )
                    }
                }
                else -> formatValue(chatContestCard.match.contestCardMetaInfo.contestSize.toString())
            }
        }.startWith(
            formatValue(chatContestCard.match.contestCardMetaInfo.contestSize.toString())
        )
    )

    /**
     * Prefers the live isMultipleEntry flag and falls back to the card's isFlexible flag when no
     * result exists; contestEntryText uses the same rule.
     */
    val contestEntrySizeIcon: RxObservableField<Int> = RxObservableField(
        contestDataObservable.map {
            return@map when {
                it.second.isEmpty().not() -> {
                    when {
                        it.second.value?.contest?.isMultipleEntry ?: false -> R.drawable.ic_multi_entry
                        else -> R.drawable.ic_single_entry_icon
                    }
                }
                else -> {
                    when {
                        chatContestCard.match.contestCardMetaInfo.isFlexible -> R.drawable.ic_multi_entry
                        else -> R.drawable.ic_single_entry_icon
                    }
                }
            }
        }
    )

    val contestEntryText: RxObservableField<String> = RxObservableField(
        contestDataObservable.map {
            return@map when {
                it.second.isEmpty().not() -> {
                    when {
                        it.second.value?.contest?.isMultipleEntry ?: false -> resourceProvider.getString(R.string.multi_entry)
                        else -> resourceProvider.getString(R.string.single_entry)
                    }
                }
                else -> {
                    when {
                        chatContestCard.match.contestCardMetaInfo.isFlexible -> resourceProvider.getString(R.string.multi_entry)
                        else -> resourceProvider.getString(R.string.single_entry)
                    }
                }
            }
        }
    )

    /**
     * Both checks read the card's static meta info, so the result is known before any fetch.
     */
    fun isPublicFreeContest(): Boolean = isPublicContest() && isFreeContest()

    /**
     * Skips the request while one is running or after a successful load. A null or false
     * isDataLoaded, meaning never loaded, failed or marked stale, allows a fetch.
     */
    override fun fetchDynamicData() {
        if (dynamicDataLoading.get() != true && isDataLoaded.get() != true) {
            fetchData()
        }
    }

    /**
     * Disposing the previous subscription first keeps at most one query running. Its doOnDispose
     * clears the loading flag before the new subscription sets it again.
     */
    private fun fetchData() {
        disposable?.disposeSafely()
        disposable = queryObservable.invoke(chatContestCard)
            .doOnSubscribe {
                dynamicDataLoading.set(true)
            }.subscribeOn(backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                dynamicDataLoading.set(false)
            }
            .subscribe(
                {
                    // updateData pushes the result while isDataLoaded still holds its previous
                    // value. isDataLoaded is set true only after that.
                    updateData(it)
                    isDataLoaded.set(true)
                    dynamicDataLoading.set(false)
                },
                {
                    // On failure, isDataLoaded becomes false rather than staying null, so
                    // fetchDynamicData will retry on its next call.
                    isDataLoaded.set(false)
                    dynamicDataLoading.set(false)
                }
            )
    }

    /**
     * Clearing isDataLoaded lets fetchDynamicData run again. A visible card refetches at once,
     * while a detached card waits for the next fetchDynamicData call.
     */
    fun markDataAsStale() {
        isDataLoaded.set(false)
        if (isViewAttached) {
            fetchData()
        }
    }

    override fun isAttached() = isViewAttached

    override fun onAttached() {
        isViewAttached = true
    }

    override fun onDetached() {
        isViewAttached = false
    }

    val viewLongPressListener: IMessageViewTouchListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            onLeagueCardLongClicked(event)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            onLeagueCardDoubleTapped(event)
        }

        // The single-click callback receives the current matchStatus, which is UNKNOWN__ until the
        // first result arrives.
        override fun onMessageSingleClicked(event: MotionEvent) {
            onLeagueCardClicked(chatContestCard, matchStatus)
        }
    }

    fun getSlugName() = chatContestCard.match.sportDisplayName

    fun getTeam1Name() = chatContestCard.match.squadList.firstSquad()?.shortTeamName.orEmpty()

    fun getTeam2Name() = chatContestCard.match.squadList.secondSquad()?.shortTeamName.orEmpty()

    fun getTeam1Flag() = chatContestCard.match.squadList.firstSquad()?.flag.orEmpty()

    fun getTeam2Flag() = chatContestCard.match.squadList.secondSquad()?.flag.orEmpty()

    /**
     * Public free contests always use the free_contest title; other cards use their own name, or
     * the challenge text when that name is null or blank.
     */
    fun getContestName(): String? {
        return when {
            isPublicFreeContest() -> resourceProvider.getString(R.string.free_contest)
            chatContestCard.match.contestCardMetaInfo.contestName.isNullOrBlank() -> resourceProvider.getString(R.string.challenge_your_friends)
            else -> chatContestCard.match.contestCardMetaInfo.contestName
        }
    }

    fun getShouldShowPrizePool(): Boolean {
        return isPublicFreeContest().not()
    }

    /**
     * Flexible contests get the estimated label, and fixed ones get the regular prize pool label.
     */
    fun getPrizePoolLabel(): String {
        return when {
            chatContestCard.match.contestCardMetaInfo.isFlexible -> resourceProvider.getString(R.string.estimated_label)
            else -> resourceProvider.getString(R.string.prize_pool_resource_provider_string)
        }
    }

    fun getPrizePoolDisplayText() = chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: ""

    /**
     * Formats both the discounted and the original amounts and fills them into the offer string,
     * with or without the status suffix. One styled message targets the original amount.
     * getJoinButtonName always passes false for shouldUseBiggerSizeText, so the smaller dimension
     * is used.
     */
    private fun getDiscountedJoinString(
        string: String? = null,
        value: Double,
        color: Int,
        shouldUseBiggerSizeText: Boolean,
        resourceProvider: ResourceProvider,
        originalEntryAmount: Double
    ): CharSequence {
        val offerAmount = formatAmount(value)
        val originalValueOfferDiff = formatAmount(originalEntryAmount)
        // A null or empty status string chooses the shorter two-argument format; otherwise the
        // status becomes the third argument.
        val finalJoinString = if (string.isNullOrEmpty()) {
            resourceProvider.getString(
                R.string.contest_entry_fee_offer_diff,
                offerAmount,
                originalValueOfferDiff
            )
        } else {
            resourceProvider.getString(
                R.string.contest_entry_fee_offer_diff_with_status,
                offerAmount,
                originalValueOfferDiff,
                string
            )
        }
        val messageList = arrayListOf<ResourceMessage>()
        messageList.add(
            ResourceMessage(
                finalJoinString,
                originalValueOfferDiff,
                null,
                if (shouldUseBiggerSizeText) R.dimen._12 else R.dimen._10,
                color,
                false,
                true
            )
        )
        return resourceProvider.buildMessage(finalJoinString, messageList)
    }
}
