package o;

import android.content.Context;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands out the in-app flows SDK's REST services (so.plotline.insights.Network.ApiService) on a
 * Retrofit bound to the SDK's API URL. Bodies are JSON strings sent as they are; replies come back
 * as raw ResponseBody.
 */
public final class ServiceLocator {
    private static ServiceLocator instance;

    private final Map<Class<?>, Object> services = new HashMap<>();
    private Retrofit retrofit;
    private String baseUrl;

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> type) {
        String url = PlotlineSdk.getInstance().getApiUrl();
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            services.clear();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url.endsWith("/") ? url : url + "/")
                    .client(new OkHttpClient())
                    .addConverterFactory(new JsonStringConverterFactory())
                    .build();
        }
        Object service = services.get(type);
        if (service == null) {
            service = retrofit.create(type);
            services.put(type, service);
        }
        return (T) service;
    }

    /**
     * Headers of every SDK request: the app id and user id the SDK was initialised with, its
     * locale and platform.
     */
    public static Map<String, String> commonHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        PlotlineSdk sdk = PlotlineSdk.getInstance();
        Context app = context != null ? context : ApplicationHolder.getApplication();
        if (app != null) {
            String appId = app.getSharedPreferences(UserManager.PREFS, Context.MODE_PRIVATE).getString("plotline_app_id", "");
            headers.put("api-key", appId == null ? "" : appId);
        }
        headers.put("ref-id", sdk.getUserId() == null ? "" : sdk.getUserId());
        headers.put("locale", sdk.getLocale());
        headers.put("platform", sdk.getPlatform());
        return headers;
    }

    /** Sends String bodies as JSON text. */
    static final class JsonStringConverterFactory extends Converter.Factory {
        private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return (Converter<String, RequestBody>) value -> RequestBody.create(JSON, value);
        }
    }
}
