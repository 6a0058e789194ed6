/*
 * Dagger module that builds the network stack from the configuration in an SdkComponent. A
 * NetworkClient is made from the base URL and timeout, and its OkHttpClient and Retrofit are
 * exposed in turn. Retrofit then generates an IApi, and a NetworkService wraps that IApi with
 * retry settings and plugins. Dependencies arrive as dagger.Lazy, so each upstream object is built
 * only when get() is called inside the provider that needs it. The SdkComponent passed in is also
 * re-exposed as its own binding.
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import com.garmeza.analytics.network.IApi;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;

import dagger.Lazy;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;
import common.NetworkClient;
import common.NetworkService;
import common.SdkComponent;

import retrofit2.Retrofit;

import java.util.HashSet;

import okhttp3.OkHttpClient;

public final class NetworkModule {
    private final SdkComponent sdkComponent;
    private final Context context;

    public NetworkModule(SdkComponent config, Context context) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(context, "context");
        this.sdkComponent = config;
        this.context = context;
    }

    @Provides
    public final NetworkClient provideNetworkClient() {
        Context context = this.context;
        // Base URL and timeout are read from the SdkConfig each time this provider runs, not
        // cached in the module.
        String baseUrl = this.sdkComponent.getSdkConfig().getBaseUrl();
        long timeout = this.sdkComponent.getSdkConfig().getNetworkSettings().getTimeout();
        return new NetworkClient(context, baseUrl, timeout);
    }

    @Provides
    public final SdkComponent provideSdkComponent() {
        return this.sdkComponent;
    }

    @Provides
    public final OkHttpClient provideOkHttpClient(Lazy<NetworkClient> networkClient) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        // The OkHttpClient is not built here; it is taken from the NetworkClient, so its settings
        // come from the base URL and timeout given above.
        return networkClient.get().getOkHttpClient();
    }

    @Provides
    public final Retrofit provideRetrofit(Lazy<NetworkClient> networkClient) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return networkClient.get().getRetrofit();
    }

    @Provides
    public final IApi provideIApi(Lazy<Retrofit> retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object api = retrofit.get().create(IApi.class);
        // Retrofit.create returns a proxy implementing IApi, and this Kotlin check throws with the
        // quoted expression as its message if that result is null.
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.get().create(IApi::class.java)");
        return (IApi) api;
    }

    @Provides
    public final NetworkService provideNetworkService(Lazy<IApi> httpInterface) {
        Intrinsics.checkNotNullParameter(httpInterface, "httpInterface");
        IApi api = httpInterface.get();
        // All retry settings come from the SdkConfig at the moment this provider runs, reached
        // through its retry settings and nested retry policy.
        boolean retryEnabled = this.sdkComponent.getSdkConfig().isRetryEnabled();
        int retryCount = this.sdkComponent.getSdkConfig().getRetrySettings().getRetryCount();
        NetworkRetrialPolicy retrialPolicy = this.sdkComponent.getSdkConfig().getRetrySettings().getRetryPolicy().getNetworkRetrialPolicy();
        Plugins plugins = this.sdkComponent.getPlugins();
        long retryTimeout = this.sdkComponent.getSdkConfig().getRetrySettings().getRetryPolicy().getRetryTimeout();
        HashSet<Integer> retryCodes = this.sdkComponent.getSdkConfig().getRetrySettings().getRetryCodes();
        // The null check on the fetched IApi happens after the config reads, so a null IApi fails
        // here before NetworkService is constructed.
        Intrinsics.checkNotNullExpressionValue(api, "get()");
        // The constructor puts the retrial policy before the retry count, and the timeout and
        // plugins after them, so the argument order differs from the read order above.
        return new NetworkService(api, retryEnabled, retrialPolicy, retryCount, retryTimeout, plugins, retryCodes);
    }
}
