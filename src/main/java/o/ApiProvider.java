package o;

import com.app.dream11.core.service.HttpInterface;

/**
 * Hands out the backend's REST endpoints (HttpInterface) on the app's HTTP client, whose base URL
 * comes from BackendSettings.
 */
public class ApiProvider {
    private final HttpClient httpClient;

    public ApiProvider(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public HttpInterface getApiService() {
        return HttpClientRest.httpInterface(httpClient);
    }
}
