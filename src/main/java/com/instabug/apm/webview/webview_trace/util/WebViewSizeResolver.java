/*
 * Sorts a WebView into large or not large. It asks the ScreenSizeUtils helper what share of the
 * current display the view covers, then compares that share with the configured size threshold.
 */
package com.instabug.apm.webview.webview_trace.util;

import android.util.DisplayMetrics;

import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.util.ScreenSizeUtils;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.library.diagnostics.IBGDiagnostics;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewSizeResolver {

    private final DependencyProvider screenDisplayMetricProvider;
    private final WebViewTraceConfigurations configurations;

    public WebViewSizeResolver(
        DependencyProvider screenDisplayMetricProvider,
        WebViewTraceConfigurations configurations
    ) {
        Intrinsics.checkNotNullParameter(screenDisplayMetricProvider, "screenDisplayMetricProvider");
        Intrinsics.checkNotNullParameter(configurations, "configurations");

        this.screenDisplayMetricProvider = screenDisplayMetricProvider;
        this.configurations = configurations;
    }

    /**
     * Returns a boxed Boolean so that callers get a third state: null means the category could not
     * be worked out.
     */
    public final Boolean resolveSizeCategory(int width, int height) {
        try {
            double webViewSurface = width;
            double webViewHeight = height;
            // The provider result is cast here, so a value that is not DisplayMetrics throws and
            // is handled by the catch.
            DisplayMetrics metrics = (DisplayMetrics) screenDisplayMetricProvider.invoke();
            double percentage = ScreenSizeUtils.calculateScreenPercentage(webViewSurface, webViewHeight, metrics);

            double threshold = configurations.getSizeThreshold();
            // The comparison is strict, so a percentage equal to the threshold is not large. With
            // a threshold of 50, a percentage of 50 gives false and 50.1 gives true.
            boolean isLarge = percentage > threshold;

            return isLarge;
        } catch (Exception e) {
            // Any failure in the provider, the helper or the configuration read is reported as
            // non-fatal and not rethrown.
            IBGDiagnostics.reportNonFatal(e, "failed to resolve WebView size category");

            return null;
        }
    }
}
