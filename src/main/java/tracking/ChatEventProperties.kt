package tracking

// Property values of the chat window's analytics events that the app's event classes (app.*) lack.

/** Whether the sent message replies to another. */
data class IsReply(val value: Boolean)

/** Length of the sent text. */
data class MessageLength(val value: Int)

/** Text of the message replied to. */
data class ParentMessageText(val value: String)

/** Url carried by the message ("" when none). */
data class Url(val value: String)

/** Numeric error code (HTTP or chat server). */
data class ErrorCode(val value: Int)

/** Admin flag sent as text ("true"/"false"). */
data class IsAdminText(val value: String)

/** Member count sent as text. */
data class MemberCountText(val value: String)

/** Option the user picked in a popup. */
data class SelectedValue(val value: String)

/** Type of the call-to-action of a system message. */
data class CtaType(val value: String)

/** The user's rank in the group leaderboard. */
data class GlRank(val value: Int)

/** The group leaderboard's status. */
data class GlStatus(val value: String)

/** Tour id of the group leaderboard. */
data class ArchTaskExecutorClosure(val value: Int)

/** Name of the rank change (up, down, same). */
data class RankChangeName(val value: String)

/** Position of the slot clicked. */
data class SlotPosition(val value: Int)

/** The reaction that replaced the previous one. */
data class NewReactionId(val value: String)

/** The reaction that was replaced ("" when none). */
data class PrevReactionId(val value: String)
