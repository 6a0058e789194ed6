/*
 * Singleton failure result whose toString gives a fixed description; the private constructor keeps
 * INSTANCE the only instance.
 */
package o;

public final class ExpandedItem extends CertificateCheckResult.Invalid.Failure {
    public static final ExpandedItem INSTANCE = new ExpandedItem();

    @Override
    public final String toString() {
        return "Chain with PreCertificate signed by PreCertificate Signing Cert must contain issuer";
    }

    private ExpandedItem() {
    }
}
