package o

/**
 * Supplies the [PaymentGateway] held by [PaymentGatewayProvider].
 */
object CustomTabsProvider : () -> PaymentGateway {
    /**
     * Returns whatever gateway the provider holds at call time.
     */
    override fun invoke(): PaymentGateway {
        return PaymentGatewayProvider.getGateway()
    }
}
