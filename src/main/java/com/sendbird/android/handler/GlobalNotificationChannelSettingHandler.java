/*
 * Callback that returns the global notification channel setting alongside a SendbirdException in a
 * single call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.GlobalNotificationChannelSetting;
import com.sendbird.android.exception.SendbirdException;

public interface GlobalNotificationChannelSettingHandler {
    public abstract void onResult(GlobalNotificationChannelSetting setting, SendbirdException e);
}
