// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.params;

import android.content.Context;

/** Settings for SendbirdChat.init: the application id, context and whether local caching is on. */
public final class InitParams {
    private final String appId;
    private final Context context;
    private final boolean useCaching;
    private final boolean isForeground;
    private Object localCacheConfig; // the caching package's LocalCacheConfig

    public InitParams(String appId, Context context, boolean useCaching) {
        this(appId, context, useCaching, null, true, null, null, 0, null);
    }

    /** Full form (log level, foreground flag, app version and trailing defaults are accepted as given). */
    public InitParams(String appId, Context context, boolean useCaching, Object logLevel, boolean isForeground,
                      Object localCacheConfig, Object appVersion, int defaultsMask, Object marker) {
        this.appId = appId;
        this.context = context;
        this.useCaching = useCaching;
        this.isForeground = isForeground;
        this.localCacheConfig = localCacheConfig;
    }

    public String getAppId() { return appId; }
    public Context getContext() { return context; }
    public boolean getUseCaching() { return useCaching; }
    public boolean isForeground() { return isForeground; }
    public Object getLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(Object localCacheConfig) { this.localCacheConfig = localCacheConfig; }
}
