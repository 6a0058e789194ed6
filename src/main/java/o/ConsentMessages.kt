package o

/**
 * Text that goes with the ERROR_CONSENT_REQUIRED result.
 */
object ConsentMessages {
    fun message(): String = "Consent is required to sign in with this account"
}
