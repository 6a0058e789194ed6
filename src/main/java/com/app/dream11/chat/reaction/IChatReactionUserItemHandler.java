/*
 * Callbacks for a user row's remove tap, its profile tap with an Integer, and its message button.
 */
package com.app.dream11.chat.reaction;

public interface IChatReactionUserItemHandler {
    void onTapToRemoveClicked(final ChatReactionUserItemVM userItemVM);

    void onProfileClicked(final Integer number);

    void onMessageCTAClicked(final ChatReactionUserItemVM userItemVM);
}
