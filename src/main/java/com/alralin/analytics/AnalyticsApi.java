/*
 * Retrofit interface that POSTs one analytics event as the JSON-less request body to
 * /contentListener, expecting no response content.
 */
package com.alralin.analytics;

import o.AnalyticsEvent;
import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.POST;

public interface AnalyticsApi {
  @POST(value="/contentListener")
  Call<Void> trackEvent(@Body AnalyticsEvent analyticsEvent);
}
