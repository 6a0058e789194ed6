package o

/**
 * Fetches the current service config on every invocation, never cached here.
 */
class ServiceValueLambda(private val serviceProvider: ServiceProvider) : () -> ServiceConfig {
    override fun invoke(): ServiceConfig {
        return serviceProvider.getServiceConfig()
    }
}
