// Stand-in for Instabug's internal SpanIDProvider (SDK code, not served): written from the callers in this repo.
package com.instabug.library;

/**
 * Hands out the id of a span; APM app flows use it as the app launch id.
 */
public interface SpanIDProvider {
    String getSpanId();
}
