/*
 * Default implementations of the four provider interfaces, used by SendbirdChatMainProvider when
 * the mask selects defaults. Each one checks its arguments for null and creates a new
 * implementation object on every call. Only the database provider makes a choice, based on the
 * cache configuration.
 */
package com.sendbird.android.internal.di;

import com.sendbird.android.caching.LocalCacheConfig;
import com.sendbird.android.caching.SqlcipherConfig;
import com.sendbird.android.internal.caching.DB;
import com.sendbird.android.internal.caching.PlainDB;
import com.sendbird.android.internal.caching.SqlcipherDB;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.network.RequestQueueImpl;
import com.sendbird.android.internal.network.client.ApiClientImpl;
import com.sendbird.android.internal.network.ws.WebSocketClientImpl;
import com.sendbird.android.internal.utils.LineTimeLogger;

import kotlin.jvm.internal.Intrinsics;

public final class SendbirdChatMainProviderKt {
    /**
     * Creates a new web socket client for each context passed in.
     */
    static final WebSocketClientProvider defaultWebSocketClientProvider = sendbirdContext -> {
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        return new WebSocketClientImpl(sendbirdContext);
    };

    /**
     * All three arguments are required; a null one throws before the queue is created.
     */
    static final RequestQueueProvider defaultRequestQueueProvider = (sendbirdContext, commandRouter, sessionInterface) -> {
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        Intrinsics.checkNotNullParameter(commandRouter, "commandRouter");
        Intrinsics.checkNotNullParameter(sessionInterface, "sessionInterface");
        return new RequestQueueImpl(sendbirdContext, commandRouter, sessionInterface);
    };

    /**
     * The base URL is passed through unchanged; nothing here validates its format.
     */
    static final ApiClientProvider defaultApiClientProvider = (sendbirdContext, baseUrl, statCollector) -> {
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(statCollector, "statsCollector");
        return new ApiClientImpl(sendbirdContext, baseUrl, statCollector);
    };

    // Uses an encrypted database when a SQLCipher config is set, otherwise a plain one.
    static final DBProvider defaultDbProvider = initParams -> {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        // The local cache config is cast to LocalCacheConfig before use. A null SQLCipher config
        // is what selects the plain database.
        SqlcipherConfig sqlCipherConfig = ((LocalCacheConfig) initParams.getLocalCacheConfig()).getSqlCipherConfig();
        DB db;
        if (sqlCipherConfig != null) {
            Logger.dt(PredefinedTag.DB, "SqlcipherConfig exists. try initialize db with sqlcipher");
            // Loads the native sqlcipher library before the encrypted database is created; if the
            // library is missing, the standard loadLibrary call throws UnsatisfiedLinkError and no
            // database is returned.
            System.loadLibrary("sqlcipher");
            LineTimeLogger.INSTANCE.add$sendbird_release("scm2");
            // The password and license code come straight from the app's SQLCipher config.
            db = new SqlcipherDB(sqlCipherConfig.getPassword(), sqlCipherConfig.getLicenseCode());
        } else {
            Logger.dt(PredefinedTag.DB, "No SqlcipherConfig. try initialize plain db");
            db = new PlainDB();
        }
        return db;
    };
}
