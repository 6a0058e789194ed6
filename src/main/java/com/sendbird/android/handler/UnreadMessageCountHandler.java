/*
 * Reports two unread counts as ints, plus a SendbirdException, in a single call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;

public interface UnreadMessageCountHandler {
    public abstract void onResult(int unreadCount, int secondUnreadCount, SendbirdException e);
}
