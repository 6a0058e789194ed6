/*
 * Delivers a NotificationTemplateList with a hasMore flag, a token and a SendbirdException, all in
 * one call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.NotificationTemplateList;
import com.sendbird.android.exception.SendbirdException;

public interface NotificationTemplateListHandler {
    public abstract void onResult(NotificationTemplateList templateList, boolean hasMore, String token, SendbirdException e);
}
