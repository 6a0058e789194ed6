/*
 * Callback that returns a NotificationTemplate together with a SendbirdException in a single call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.NotificationTemplate;
import com.sendbird.android.exception.SendbirdException;

public interface NotificationTemplateHandler {
    public abstract void onResult(NotificationTemplate template, SendbirdException e);
}
