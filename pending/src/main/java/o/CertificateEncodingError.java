/*
 * Represents the certificate-verification failure raised when a certificate cannot be encoded, and
 * wraps the causing exception. Equality and hashing depend only on that exception, and toString
 * adds its text, formatted by ExceptionFormatter, to a fixed prefix.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateEncodingError extends CertificateVerificationResult.Failure.CertificateError {
    private final Exception exception;

    public CertificateEncodingError(Exception exc) {
        // Rejecting null here keeps hashCode and toString free of null checks.
        Intrinsics.checkNotNullParameter((Object) exc, "exception");
        this.exception = exc;
    }

    public Exception getException() {
        return this.exception;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Certificate could not be encoded with: ");
        sb.append(ExceptionFormatter.format(getException()));
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CertificateEncodingError)) {
            return false;
        }
        CertificateEncodingError certificateEncodingError = (CertificateEncodingError) obj;
        // Equality follows the exception's own equals, which is object identity unless the
        // exception class overrides it.
        if (!Intrinsics.areEqual(this.exception, certificateEncodingError.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }
}
