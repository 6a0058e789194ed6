/*
 * A view model that exposes both its chat input bar and its base chat window view models.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;

public interface IChattableVM {
    ChatWindowInputBarVM chatInputbarVM();

    BaseChatWindowVM getBaseChatWindowVM();
}
