package com.garmeza.analytics.network;

import common.Call;
import common.Endpoint;
import common.EventBatch;
import common.Payload;
import common.TrackEvent;

/**
 * batchEvent and trackEvent share "/process" and differ only in payload type; the Pub/Sub batch
 * uses the relative "./" instead.
 */
public interface IApi {
    @Endpoint(value = "/process")
    Call<Void> batchEvent(@Payload EventBatch eventBatch);

    @Endpoint(value = "./")
    Call<Void> batchGooglePubSubEvent(@Payload EventBatch eventBatch);

    @Endpoint(value = "/process")
    Call<Void> trackEvent(@Payload TrackEvent trackEvent);
}
