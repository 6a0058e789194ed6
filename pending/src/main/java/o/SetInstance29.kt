package o

/**
 * ClearAllTokens
 */
object SetInstance29 : Function0<Unit> {
    override operator fun invoke() {
        // A singleton, since it carries no state; every invocation clears all tokens.
        PaymentModules.upiAccounts().clearAllTokens()
    }
}
