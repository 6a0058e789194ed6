package o

/**
 * Supplies the [PaymentGateway] held by [PaymentGatewayProvider].
 */
object GatewayFactory : () -> PaymentGateway {
    /**
     * Returns whatever gateway the provider holds at call time.
     */
    override fun invoke(): PaymentGateway {
        return PaymentGatewayProvider.getGateway()
    }
}
