package o;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP client and the base URL of the app backend it talks to.
 */
public class HttpClient {
    private final OkHttpClient okHttpClient;
    private final String baseUrl;

    public HttpClient(OkHttpClient okHttpClient, String baseUrl) {
        this.okHttpClient = okHttpClient;
        this.baseUrl = baseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
