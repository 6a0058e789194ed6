/*
 * Factory for the API client, given the context, a base URL and a stats collector.
 */
package com.sendbird.android.internal.di;

import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.client.ApiClient;
import com.sendbird.android.internal.stats.StatCollector;

public interface ApiClientProvider {
    ApiClient provide(SendbirdContext sendbirdContext, String baseUrl, StatCollector statCollector);
}
