package o

/**
 * Resolves the API service on each call rather than capturing it once.
 */
class ServiceProviderLambda(private val serviceProvider: ServiceProvider) : () -> ApiService {
    override fun invoke(): ApiService {
        return serviceProvider.getApiService()
    }
}
