/*
 * Maps each config update to a fresh load of the API cache configuration, returned as a Single
 * from CacheManager.fetchCacheConfiguration.
 */
package o;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.APICategoryResponse;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * For each config update, loads the API cache configuration from the backend.
 */
final class CacheConfigLoader implements Function<Object, SingleSource<APICategoryResponse>> {
    private final HttpInterface httpInterface;

    CacheConfigLoader(HttpInterface httpInterface) {
        this.httpInterface = httpInterface;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SingleSource<APICategoryResponse> apply(Object config) throws Exception {
        // The incoming value is ignored, so every emission starts a new request.
        return CacheManager.fetchCacheConfiguration(httpInterface);
    }
}
