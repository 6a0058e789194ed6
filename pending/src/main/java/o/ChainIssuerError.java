/*
 * Represents one fixed chain-verification failure, shared through a single instance and printed as
 * a constant message.
 */
package o;

public final class ChainIssuerError extends VerificationResult.Failure.ChainFailure {
    public static final ChainIssuerError INSTANCE = new ChainIssuerError();

    @Override
    public String toString() {
        return "Chain with PreCertificate or Certificate must contain issuer";
    }

    /**
     * The private constructor leaves INSTANCE as the only object, so callers compare against it or
     * print it.
     */
    private ChainIssuerError() {
    }
}
