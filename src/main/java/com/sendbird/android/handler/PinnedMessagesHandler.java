/*
 * Callback that returns a list of PinnedMessage objects together with a SendbirdException.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.PinnedMessage;

import java.util.List;

public interface PinnedMessagesHandler {
    public void onResult(List<PinnedMessage> pinnedMessages, SendbirdException e);
}
