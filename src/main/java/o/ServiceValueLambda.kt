/*
 * Returns the provider's session event services config on each invocation.
 */
package o

class ServiceValueLambda(private val serviceProvider: ServiceProvider) : () -> SessionEventServices {
    override fun invoke(): SessionEventServices {
        return serviceProvider.getServiceConfig()
    }
}
