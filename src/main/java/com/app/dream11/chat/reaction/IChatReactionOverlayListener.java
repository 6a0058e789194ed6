/*
 * Callbacks for a chosen reaction and for dismissal of the overlay, which carries a flag.
 */
package com.app.dream11.chat.reaction;

import o.ReactionModel;

public interface IChatReactionOverlayListener {
    void userReacted(final ReactionModel reaction);

    void onOverlayDismissed(final boolean bol);
}
