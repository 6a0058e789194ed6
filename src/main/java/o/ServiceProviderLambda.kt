/*
 * Hands out the provider's API service each time it is invoked.
 */
package o

class ServiceProviderLambda(private val serviceProvider: ServiceProvider) : () -> AppService {
    override fun invoke(): AppService {
        return serviceProvider.getApiService()
    }
}
