/*
 * Starts the chat SDK using the app id from device config and the device context. A feature flag
 * decides whether local caching is on. The local cache is capped and cleared by message collection
 * access time. The caller's success and failure callbacks are handed to a handler that the SDK
 * invokes once init finishes.
 */
package o;

import android.content.Context;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.caching.CachedDataClearOrder;
import com.sendbird.android.caching.LocalCacheConfig;
import com.sendbird.android.params.InitParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SendbirdInitializer {
    private final Device device;
    private final AppService appService;

    public SendbirdInitializer(Device device, AppService appService) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(appService, "appService");
        this.device = device;
        this.appService = appService;
    }

    public final void init(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        // The config property must be non-null, and a null value throws here before the SDK is
        // touched.
        String appId = this.device.getConfigProperty(ConfigKeys.sendbirdAppIdKey());
        Intrinsics.checkNotNullExpressionValue(appId, "device.getConfigProperty…onfigKey(device.context))");
        // toUpperCase without a Locale uses the default locale, so the id's case mapping can
        // depend on device settings.
        appId = appId.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(appId, "this as java.lang.String).toUpperCase()");
        Context context = this.device.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "device.context");
        // The third argument switches local caching on or off according to the flag
        // "enable_sendbird_local_caching".
        InitParams initParams = new InitParams(appId, context, this.appService.isEnabled("enable_sendbird_local_caching"), null, false, null, null, 120, null);
        LocalCacheConfig localCacheConfig = new LocalCacheConfig();
        // The cache limit of 150 and the clear order apply through the config set on the params
        // just below.
        localCacheConfig.setMaxSize(150);
        localCacheConfig.setClearOrder(CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT);
        initParams.setLocalCacheConfig(localCacheConfig);
        // The handler's constructor takes the failure callback first, which is why the order
        // differs from this method's parameters.
        SendbirdChat.init(initParams, new SendbirdInitHandler(onFailure, onSuccess));
    }
}
