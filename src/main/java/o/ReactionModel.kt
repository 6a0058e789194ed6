package o

/**
 * One chat reaction as the reaction bar and the message's reaction row show it: its position in the
 * reaction list, two labels (empty for chat reactions), the reaction key sent to the chat server and
 * the drawable resource of its icon.
 */
data class ReactionModel(
    val id: Int,
    val name: String,
    val description: String,
    val key: String,
    val drawable: Int,
) {
    /** The icon's drawable resource. */
    val iconResId: Int get() = drawable

    /** The key sent to the chat server for this reaction. */
    val reactionKey: String get() = key
}
