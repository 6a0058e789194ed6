/*
 * Reaction removal callback; it takes a long id first, unlike IChatReactionBottomSheetListener,
 * which takes the message id first and then an int id.
 */
package com.app.dream11.chat.reaction;

public interface IReactionBottomSheetListener {
    void removeReaction(final long reactionId, final String messageId);
}
