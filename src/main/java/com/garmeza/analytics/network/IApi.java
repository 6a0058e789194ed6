/*
 * Declares Retrofit POST calls that send an event batch or a single tracked event as the request
 * body and expect no response body.
 */
package com.garmeza.analytics.network;

import retrofit2.Call;
import retrofit2.http.POST;
import common.EventBatch;
import retrofit2.http.Body;
import common.TrackEvent;

public interface IApi {
    @POST(value = "/process")
    Call<Void> batchEvent(@Body EventBatch eventBatch);

    /**
     * A leading slash, as in "/process", resolves from the host root. "./" instead resolves
     * against the base URL's own path.
     */
    @POST(value = "./")
    Call<Void> batchGooglePubSubEvent(@Body EventBatch eventBatch);

    @POST(value = "/process")
    Call<Void> trackEvent(@Body TrackEvent trackEvent);
}
