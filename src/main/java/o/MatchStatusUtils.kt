package o

import com.app.dream11.core.service.graphql.api.type.MatchStatus

/** A final match status no longer changes: the match is completed or abandoned. */
fun isMatchStatusFinal(status: MatchStatus?): Boolean =
    status == MatchStatus.COMPLETED || status == MatchStatus.ABANDONED

/** Whether a match is past its round deadline (round lock): it is live, in review, completed or abandoned. */
object MatchStatusUtils {
    @JvmStatic
    fun isDeadlinePassed(status: MatchStatus?): Boolean = when (status) {
        MatchStatus.IN_PROGRESS, MatchStatus.WAITING_FOR_REVIEW, MatchStatus.COMPLETED, MatchStatus.ABANDONED -> true
        else -> false
    }
}

/** Match status checks of the contest screens. */
object MatchStatusHelper {
    /** After round lock (a null or unknown status counts as before it). */
    @JvmStatic
    fun isPostRoundLock(status: MatchStatus?): Boolean = MatchStatusUtils.isDeadlinePassed(status)
}
