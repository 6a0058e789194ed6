package o;

/**
 * The pieces the API cache is built from: the server config and the REST client.
 */
public class AppCompatDelegateImpl$Api21Impl {
    private final ConfigProvider configProvider;
    private final ActivityResultContracts$OpenDocument apiClient;

    public AppCompatDelegateImpl$Api21Impl(ConfigProvider configProvider, ActivityResultContracts$OpenDocument apiClient) {
        this.configProvider = configProvider;
        this.apiClient = apiClient;
    }

    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public ActivityResultContracts$OpenDocument getApiClient() {
        return apiClient;
    }
}
