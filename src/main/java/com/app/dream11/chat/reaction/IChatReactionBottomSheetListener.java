/*
 * Callbacks to remove a reaction from a message and to close the bottom sheet.
 */
package com.app.dream11.chat.reaction;

public interface IChatReactionBottomSheetListener {
    void removeReaction(final String messageId, final int reactionId);

    void dismissBottomSheet();
}
