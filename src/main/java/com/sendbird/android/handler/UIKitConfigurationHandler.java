/*
 * Callback that returns a UIKitConfiguration together with a SendbirdException in one call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.config.UIKitConfiguration;
import com.sendbird.android.exception.SendbirdException;

public interface UIKitConfigurationHandler {
    public abstract void onResult(UIKitConfiguration configuration, SendbirdException e);
}
