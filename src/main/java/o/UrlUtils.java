package o;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import common.BuildFlags;

/** URL checks for links and deep links. */
public final class UrlUtils {
    /** The app's own web host; links to it (or its subdomains) open inside the app. */
    public static final String APP_HOST = "fantasyapp.example";

    /** Test builds skip the launch-data checks. */
    public static boolean isTestMode = BuildFlags.testMode;

    private UrlUtils() {
    }

    /** True for the app's own links: a non-web scheme (deep link) or the app's web host. */
    public static boolean isInAppUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null) return false;
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) return true;
        String host = uri.getHost();
        if (host == null) return false;
        host = host.toLowerCase();
        return host.equals(APP_HOST) || host.endsWith("." + APP_HOST);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyText(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The query parameter's value, or null when the URL or the parameter is missing. */
    public static String getQueryParam(String url, String name) {
        if (TextUtils.isEmpty(url)) return null;
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean containsSegment(List<String> segments, String segment) {
        return segments != null && segments.contains(segment);
    }

    /** A web-view screen for the URL with the given title. */
    public static com.app.dream11.model.FlowState createWebViewState(String url, String title) {
        com.app.dream11.model.FlowState flowState = new com.app.dream11.model.FlowState(com.app.dream11.utils.FlowStates.WEBVIEW);
        flowState.putExtra("url", url);
        flowState.putExtra("title", title);
        return flowState;
    }
}
