/*
 * A Retrofit service declaring the app's endpoints for games, cache and client config,
 * experiments, server time, init, logout and token refresh. Each method returns a Call that the
 * caller must execute or enqueue. Paths that begin with "/" replace the base URL's path, while
 * "user/experiments" is resolved relative to it.
 */
package com.app.dream11.core.service;

import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.ServerTimeResponse;
import com.app.dream11.model.TokenRequest;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.Call;
import retrofit2.http.Body;

import okhttp3.ResponseBody;

import o.DrsExperimentRequest;
import o.ExperimentList;

public interface HttpInterface {
    @GET(value = "/games")
    Call<List<GameConfig>> games(@Query(value = "country") int country);

    @GET(value = "/apicacheconfiguration")
    Call<APICategoryResponse> getAPICacheConfiguration();

    /**
     * Each map entry is sent as its own query parameter.
     */
    @GET(value = "/configData")
    Call<ClientConfigResponse> getClientConfigData(@QueryMap Map<String, Object> map);

    @POST(value = "user/experiments")
    Call<ExperimentList> getDRSExperiments(@Body DrsExperimentRequest drsExperimentRequest);

    /**
     * An absolute URL, so this request ignores the base URL entirely.
     */
    @GET(value = "https://www.service.example/init/v3")
    Call<AppInit> init();

    @POST(value = "/auth/logout")
    Call<ResponseBody> logoutUser(@Body TokenRequest tokenRequest);

    @GET(value = "/timestamp")
    Call<ServerTimeResponse> serverTime();

    /**
     * Posts the same TokenRequest body type that logoutUser uses and returns the raw response
     * body.
     */
    @POST(value = "/refreshToken")
    Call<ResponseBody> updateToken(@Body TokenRequest tokenRequest);
}
