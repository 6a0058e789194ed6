/*
 * Callback contract for session lifecycle events: closure with a disconnect handler to notify, an
 * error carrying its exception, and a finished refresh.
 */
package com.sendbird.android.internal.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.DisconnectHandler;

public interface InternalSessionHandler {
    void onSessionClosed(DisconnectHandler disconnectHandler);

    void onSessionError(SendbirdException sendbirdException);

    void onSessionRefreshed();
}
