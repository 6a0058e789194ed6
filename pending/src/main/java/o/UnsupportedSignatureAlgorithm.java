/*
 * Signature-verification failure that records the algorithm name and, optionally, the lookup
 * exception. Equality and hashing use both fields, and the text includes the exception only when
 * one is present.
 */
package o;

import java.security.NoSuchAlgorithmException;
import kotlin.jvm.internal.Intrinsics;

public final class UnsupportedSignatureAlgorithm extends VerificationResult.Failure.SignatureFailure {
    private final String algorithm;
    private final NoSuchAlgorithmException cause;

    public UnsupportedSignatureAlgorithm(String algorithm, NoSuchAlgorithmException noSuchAlgorithmException) {
        super();
        Intrinsics.checkNotNull(algorithm, "algorithm");
        this.algorithm = algorithm;
        this.cause = noSuchAlgorithmException;
    }

    // bit 2 of the mask means the exception argument was left out
    public UnsupportedSignatureAlgorithm(String algorithm, NoSuchAlgorithmException noSuchAlgorithmException, int mask) {
        // For example, mask 2 stores null even when an exception is passed, while mask 1 keeps it.
        this(algorithm, (mask & 2) != 0 ? null : noSuchAlgorithmException);
    }

    public NoSuchAlgorithmException getException() {
        return this.cause;
    }

    @Override
    public String toString() {
        // With no exception the text ends after the algorithm name; otherwise it appends " with: "
        // and the exception's description.
        return getException() != null ? new StringBuilder().append("Unsupported signature algorithm ").append(this.algorithm).append(" with: ").append(ExceptionText.describe((Exception) getException())).toString() : new StringBuilder().append("Unsupported signature algorithm ").append(this.algorithm).toString();
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnsupportedSignatureAlgorithm)) {
            return false;
        }
        UnsupportedSignatureAlgorithm unsupportedSignatureAlgorithm = (UnsupportedSignatureAlgorithm) other;
        if (!Intrinsics.areEqual((Object) this.algorithm, (Object) unsupportedSignatureAlgorithm.algorithm)) {
            return false;
        }
        // The comparison is null-safe, so two failures without exceptions are equal when their
        // algorithms match.
        if (!Intrinsics.areEqual(getException(), unsupportedSignatureAlgorithm.getException())) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int hashCode = this.algorithm.hashCode();
        // A null exception contributes 0, so the hash is algorithm.hashCode() * 31 in that case.
        return (hashCode * 31) + (getException() == null ? 0 : getException().hashCode());
    }
}
