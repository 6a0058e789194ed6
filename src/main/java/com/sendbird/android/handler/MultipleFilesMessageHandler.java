/*
 * Callback that returns a MultipleFilesMessage together with a SendbirdException in one call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.MultipleFilesMessage;

public interface MultipleFilesMessageHandler {
    public abstract void onResult(MultipleFilesMessage message, SendbirdException e);
}
