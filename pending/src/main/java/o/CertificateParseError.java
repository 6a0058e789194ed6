/*
 * Wraps a CertificateParsingException as one certificate-check outcome, so a parse failure can be
 * passed around and compared like any other result. Equality and hash code follow the wrapped
 * exception, and toString renders it through ExceptionFormatter.
 */
package o;

import java.security.cert.CertificateParsingException;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateParseError extends CertificateCheck.Outcome.CertificateResult {
  private final CertificateParsingException exception;

  public CertificateParseError(CertificateParsingException certificateParsingException) {
    super();
    Intrinsics.checkNotNullParameter(certificateParsingException, "exception");
    this.exception = certificateParsingException;
  }

  public CertificateParsingException getCertificateException() {
    return this.exception;
  }

  public String toString() {
    return "Error parsing cert with: " + ExceptionFormatter.toMessage(getCertificateException());
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CertificateParseError)) {
      return false;
    }
    // Exceptions do not override equals, so two errors match only when they hold the very same
    // exception object.
    return Intrinsics.areEqual(this.exception, ((CertificateParseError) obj).exception);
  }

  public int hashCode() {
    return this.exception.hashCode();
  }
}
