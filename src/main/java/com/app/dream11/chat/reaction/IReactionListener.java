/*
 * Reaction click and long-click callbacks; the long-click callback receives no arguments and
 * returns a boolean.
 */
package com.app.dream11.chat.reaction;

import android.view.View;

public interface IReactionListener {
    boolean onReactionLongClicked();

    void onReactionClicked(final View view, final ChatReactionItemVM chatReactionItemVM);
}
