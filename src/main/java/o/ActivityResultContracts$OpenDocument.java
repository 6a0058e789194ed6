package o;

import com.app.dream11.core.service.HttpInterface;

/**
 * The REST client of the app backend as the cache code reaches it.
 */
public class ActivityResultContracts$OpenDocument extends ApiProvider {
    public ActivityResultContracts$OpenDocument(HttpClient httpClient) {
        super(httpClient);
    }

    public HttpInterface getHttpInterface() {
        return getApiService();
    }
}
