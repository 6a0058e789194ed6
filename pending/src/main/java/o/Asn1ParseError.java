/*
 * Represents the certificate-verification failure raised when ASN.1 parsing throws an IOException,
 * and keeps that exception. Equality and hashing depend only on the wrapped exception, and
 * toString adds the exception's text, formatted by ExceptionFormatter, to a fixed prefix.
 */
package o;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class Asn1ParseError extends CertificateVerificationResult.Failure.CertificateError {
    private final IOException exception;

    public Asn1ParseError(IOException iOException) {
        // A null exception is rejected here, so hashCode and toString can dereference the field
        // without a check.
        Intrinsics.checkNotNullParameter((Object) iOException, "exception");
        this.exception = iOException;
    }

    public IOException getException() {
        return this.exception;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Error during ASN.1 parsing of certificate with: ");
        sb.append(ExceptionFormatter.format((Exception) getException()));
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Asn1ParseError)) {
            return false;
        }
        Asn1ParseError asn1ParseError = (Asn1ParseError) obj;
        // Throwable does not override equals, so two errors wrapping different exception objects
        // are unequal even if their messages match.
        if (!Intrinsics.areEqual(this.exception, asn1ParseError.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }
}
