package com.alralin.analytics;

import o.AnalyticsEvent;
import o.Body;
import o.Call;
import o.RequestPath;

/**
 * Sends a single analytics event as the request body; the response carries no payload.
 */
public interface AnalyticsApi {
  @RequestPath(value="/contentListener")
  Call<Void> trackEvent(@Body AnalyticsEvent analyticsEvent);
}
