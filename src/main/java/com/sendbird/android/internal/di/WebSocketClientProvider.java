package com.sendbird.android.internal.di;

import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.ws.WebSocketClient;

/**
 * Factory for the web socket client, which is built from the shared context.
 */
public interface WebSocketClientProvider {
    WebSocketClient provide(SendbirdContext sendbirdContext);
}
