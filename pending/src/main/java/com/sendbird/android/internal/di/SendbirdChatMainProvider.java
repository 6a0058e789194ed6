/*
 * Holds four injectable factory strategies (web socket client, request queue, API client,
 * database) and uses them to assemble one SendbirdChatMain. The assembly first builds the objects
 * that later steps share: a Broadcaster, a NetworkReceiver over the system ConnectivityManager, a
 * SendbirdContext wrapping them, and an EventDispatcher. The web socket client, command factory
 * and current-user manager are then built from that context and dispatcher. The request-queue,
 * API-client and database providers are not called here; they are passed through so
 * SendbirdChatMain can create those objects later. Timing markers are logged between the steps.
 */
package com.sendbird.android.internal.di;

import android.net.ConnectivityManager;

import com.sendbird.android.internal.ApplicationStateHandler;
import com.sendbird.android.internal.Broadcaster;
import com.sendbird.android.internal.NetworkReceiver;
import com.sendbird.android.internal.Publisher;
import com.sendbird.android.internal.eventdispatcher.EventDispatcher;
import com.sendbird.android.internal.main.SendbirdChatMain;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.commands.CommandFactory;
import com.sendbird.android.internal.network.commands.CommandFactoryImpl;
import com.sendbird.android.internal.network.ws.WebSocketClient;
import com.sendbird.android.internal.user.CurrentUserManager;
import com.sendbird.android.internal.utils.LineTimeLogger;
import com.sendbird.android.params.InitParams;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SendbirdChatMainProvider {
    private final ApiClientProvider apiClientProvider;
    private final DBProvider dbProvider;
    private final RequestQueueProvider requestQueueProvider;
    private final WebSocketClientProvider webSocketClientProvider;

    public SendbirdChatMainProvider() {
        // Mask 15 is binary 1111, so all four bits are set and every argument is replaced by its
        // default provider; the nulls are never stored.
        this(null, null, null, null, 15, null);
    }

    public SendbirdChatMainProvider(WebSocketClientProvider webSocketClientProvider, RequestQueueProvider requestQueueProvider, ApiClientProvider apiClientProvider, DBProvider dbProvider) {
        // Each provider must be non-null; a null argument makes the matching check throw before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(webSocketClientProvider, "webSocketClientProvider");
        Intrinsics.checkNotNullParameter(requestQueueProvider, "requestQueueProvider");
        Intrinsics.checkNotNullParameter(apiClientProvider, "apiClientProvider");
        Intrinsics.checkNotNullParameter(dbProvider, "dbProvider");
        this.webSocketClientProvider = webSocketClientProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.apiClientProvider = apiClientProvider;
        this.dbProvider = dbProvider;
    }

    // Each bit set in mask replaces the matching argument with its default provider.
    public SendbirdChatMainProvider(WebSocketClientProvider webSocketClientProvider, RequestQueueProvider requestQueueProvider, ApiClientProvider apiClientProvider, DBProvider dbProvider, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (binary 0101) sets bits 1 and 4, so the web socket and API client
        // providers become defaults while the request-queue and DB arguments are kept as passed.
        this((mask & 1) != 0 ? SendbirdChatMainProviderKt.defaultWebSocketClientProvider : webSocketClientProvider, (mask & 2) != 0 ? SendbirdChatMainProviderKt.defaultRequestQueueProvider : requestQueueProvider, (mask & 4) != 0 ? SendbirdChatMainProviderKt.defaultApiClientProvider : apiClientProvider, (mask & 8) != 0 ? SendbirdChatMainProviderKt.defaultDbProvider : dbProvider);
    }

    public final WebSocketClientProvider getWebSocketClientProvider$sendbird_release() {
        return this.webSocketClientProvider;
    }

    public final RequestQueueProvider getRequestQueueProvider$sendbird_release() {
        return this.requestQueueProvider;
    }

    public final ApiClientProvider getApiClientProvider$sendbird_release() {
        return this.apiClientProvider;
    }

    public final DBProvider getDbProvider$sendbird_release() {
        return this.dbProvider;
    }

    /**
     * Builds the graph in dependency order: the context needs the network receiver and
     * broadcaster, and the web socket client and command factory need the context, so these steps
     * cannot be reordered. Every call creates new objects; nothing is cached between calls.
     */
    public final SendbirdChatMain provideSendbirdChatMain$sendbird_release(InitParams initParams, ApplicationStateHandler applicationStateHandler) {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        Intrinsics.checkNotNullParameter(applicationStateHandler, "applicationStateHandler");
        // Each marker records a timing point for the step that follows, so a slow stage of
        // construction can be located.
        LineTimeLogger.INSTANCE.add$sendbird_release("a");
        // Ends up equal to the handler's current isActive state; it starts true and is cleared
        // only when the handler reports inactive.
        boolean isActive = true;
        // This one broadcaster is given to the context as its Publisher and also to
        // SendbirdChatMain, so both publish to the same subscribers.
        Broadcaster broadcaster = new Broadcaster<>(true);
        LineTimeLogger.INSTANCE.add$sendbird_release("b");
        // "connectivity" is the standard Android connectivity service name; the check below throws
        // if the system returns null, before the cast to ConnectivityManager.
        Object systemService = initParams.getContext().getSystemService("connectivity");
        Intrinsics.checkNotNullExpressionValue(systemService, "initParams.context.getSy…ext.CONNECTIVITY_SERVICE)");
        // The trailing mask 2 asks for the default value of the second parameter, so the null
        // passed in that position is not used.
        NetworkReceiver networkReceiver = new NetworkReceiver((ConnectivityManager) systemService, null, 2, null);
        if (!applicationStateHandler.isActive$sendbird_release()) {
            isActive = false;
        }
        SendbirdContext sendbirdContext = new SendbirdContext(initParams, networkReceiver, (Publisher) broadcaster, isActive);
        LineTimeLogger.INSTANCE.add$sendbird_release("c");
        EventDispatcher eventDispatcher = new EventDispatcher();
        LineTimeLogger.INSTANCE.add$sendbird_release("d");
        // The injected provider receives the fully built context, so a custom provider can rely on
        // its network receiver and publisher already being set.
        WebSocketClient webSocketClient = this.webSocketClientProvider.provide(sendbirdContext);
        LineTimeLogger.INSTANCE.add$sendbird_release("e");
        // The command factory and the current-user manager below get the same dispatcher as
        // SendbirdChatMain, so events they create go through one pipeline.
        CommandFactoryImpl commandFactoryImpl = new CommandFactoryImpl(sendbirdContext, eventDispatcher);
        LineTimeLogger.INSTANCE.add$sendbird_release("f");
        // Mask 8 (bit 4) selects the default for the fourth parameter in place of the null passed
        // there.
        CurrentUserManager currentUserManager = new CurrentUserManager(initParams.getContext(), sendbirdContext, eventDispatcher, null, 8, null);
        LineTimeLogger.INSTANCE.add$sendbird_release("g");
        // Mask 4096 is 1 shifted left by 12, which selects the default for the thirteenth
        // parameter, the null after the DB provider.
        SendbirdChatMain sendbirdChatMain = new SendbirdChatMain(initParams.getAppId(), applicationStateHandler, networkReceiver, broadcaster, sendbirdContext, eventDispatcher, webSocketClient, currentUserManager, (CommandFactory) commandFactoryImpl, this.requestQueueProvider, this.apiClientProvider, this.dbProvider, null, 4096, null);
        LineTimeLogger.INSTANCE.add$sendbird_release("h");
        return sendbirdChatMain;
    }

    /**
     * Two providers are equal when all four strategy objects are equal, compared with a null-safe
     * equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendbirdChatMainProvider)) {
            return false;
        }
        SendbirdChatMainProvider sendbirdChatMainProvider = (SendbirdChatMainProvider) obj;
        if (!Intrinsics.areEqual(this.webSocketClientProvider, sendbirdChatMainProvider.webSocketClientProvider) || !Intrinsics.areEqual(this.requestQueueProvider, sendbirdChatMainProvider.requestQueueProvider) || !Intrinsics.areEqual(this.apiClientProvider, sendbirdChatMainProvider.apiClientProvider) || !Intrinsics.areEqual(this.dbProvider, sendbirdChatMainProvider.dbProvider)) {
            return false;
        }
        return true;
    }

    /**
     * Only three of the four providers are combined. Objects that equals accepts still get equal
     * hashes, because equals checks all four.
     */
    @Override
    public int hashCode() {
        return (((this.webSocketClientProvider.hashCode() * 31) + this.requestQueueProvider.hashCode()) * 31) + this.apiClientProvider.hashCode();
    }
}
