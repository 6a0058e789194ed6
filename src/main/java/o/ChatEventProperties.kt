package o

// Property values of the chat analytics events (ChatOpened, ChatClosed, ChatCarouselScrolled).

/** How many messages the user saw in the chat. */
data class NoOfMessagesProperty(val value: Int)

/** What the user picked (e.g. a carousel card or a menu option). */
data class SelectionProperty(val value: String)

/** Where the chat was opened from. */
data class SourceProperty(val value: String)

/** The user's relationship or request status in the chat. */
data class StatusProperty(val value: String)

/** How long the chat stayed open, in seconds. */
data class TimeSpentProperty(val value: Long)

/** Whether the exit popup was shown. */
data class ExitPopUpShown(val value: Boolean)

/** Whether the other user has a profile picture. */
data class HasProfilePicture(val value: Boolean)

/** Whether the user is muted in the chat. */
data class IsUserMuted(val value: Boolean)

/** The screen the event happened on. */
data class Screen(val value: String)

/** The user's status in the chat (e.g. a DM request state). */
data class Status(val value: String)

/** The flow the event belongs to. */
data class EventFlow(val value: String)

/** The card the user scrolled to in the chat carousel. */
data class TooltipPopup(val value: String)
