/*
 * Models two authentication steps as immutable value subclasses of one abstract base.
 * CredentialInput holds an encoded request, its checksum and whether the credential may be edited.
 * VerifyCredential holds the same request and checksum plus a mobile number and a validation
 * token. Each subclass rejects null strings at construction, and defines equality and hashing over
 * all of its fields, so two actions with the same values compare equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthAction {
  private AuthAction() {
  }

  /**
   * The byte argument is not used; this constructor only delegates to the private one.
   */
  public AuthAction(byte marker) {
    this();
  }

  public static final class CredentialInput extends AuthAction {
    private final String base64Request;
    private final String checksum;
    private final boolean credentialEditable;

    /**
     * A null for either string throws before any field is set; the boolean needs no check.
     */
    public CredentialInput(String base64Request, String checksum, boolean credentialEditable) {
      super((byte) 0);
      Intrinsics.checkNotNullParameter(base64Request, "base64Request");
      Intrinsics.checkNotNullParameter(checksum, "checksum");
      this.base64Request = base64Request;
      this.checksum = checksum;
      this.credentialEditable = credentialEditable;
    }

    public final String getBase64Request() {
      return this.base64Request;
    }

    public final String getChecksum() {
      return this.checksum;
    }

    public final boolean isCredentialEditable() {
      return this.credentialEditable;
    }

    @Override
    public String toString() {
      return "CredentialInput(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", credentialEditable=" + this.credentialEditable + ')';
    }

    @Override
    public int hashCode() {
      int requestHash = this.base64Request.hashCode();
      int checksumHash = this.checksum.hashCode();
      int editable = this.credentialEditable ? 1 : 0;
      // The boolean adds 1 or 0, so hashes stay consistent with equals; e.g. equal strings with
      // editable true and false differ by exactly 1.
      return (requestHash * 31 + checksumHash) * 31 + (editable != 0 ? 1 : editable);
    }

    @Override
    public boolean equals(Object other) {
      // Fields are compared in declaration order, stopping at the first mismatch; an instance of
      // any other AuthAction subclass is never equal.
      if (this == other) {
        return true;
      } else if (!(other instanceof CredentialInput)) {
        return false;
      } else {
        CredentialInput input = (CredentialInput) other;
        if (!Intrinsics.areEqual(this.base64Request, input.base64Request)) {
          return false;
        } else if (!Intrinsics.areEqual(this.checksum, input.checksum)) {
          return false;
        } else {
          return this.credentialEditable == input.credentialEditable;
        }
      }
    }
  }

  /**
   * Carries the same request and checksum as CredentialInput plus a number and a token, but has
   * getters only for the latter two.
   */
  public static final class VerifyCredential extends AuthAction {
    private final String base64Request;
    private final String checksum;
    private final String mobileNumber;
    private final String validateToken;

    /**
     * All four strings must be non-null; any null throws before the fields are assigned.
     */
    public VerifyCredential(String base64Request, String checksum, String mobileNumber, String validateToken) {
      super((byte) 0);
      Intrinsics.checkNotNullParameter(base64Request, "base64Request");
      Intrinsics.checkNotNullParameter(checksum, "checksum");
      Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
      Intrinsics.checkNotNullParameter(validateToken, "validateToken");
      this.base64Request = base64Request;
      this.checksum = checksum;
      this.mobileNumber = mobileNumber;
      this.validateToken = validateToken;
    }

    public final String getMobileNumber() {
      return this.mobileNumber;
    }

    public final String getValidateToken() {
      return this.validateToken;
    }

    @Override
    public String toString() {
      return "VerifyCredential(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", mobileNumber=" + this.mobileNumber + ", validateToken=" + this.validateToken + ')';
    }

    @Override
    public int hashCode() {
      int requestHash = this.base64Request.hashCode();
      int checksumHash = this.checksum.hashCode();
      int mobileHash = this.mobileNumber.hashCode();
      // Combines all four fields with multiplier 31 in declaration order, the same fields that
      // equals compares.
      return ((requestHash * 31 + checksumHash) * 31 + mobileHash) * 31 + this.validateToken.hashCode();
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof VerifyCredential)) {
        return false;
      } else {
        VerifyCredential credential = (VerifyCredential) other;
        if (!Intrinsics.areEqual(this.base64Request, credential.base64Request)) {
          return false;
        } else if (!Intrinsics.areEqual(this.checksum, credential.checksum)) {
          return false;
        } else if (!Intrinsics.areEqual(this.mobileNumber, credential.mobileNumber)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.validateToken, credential.validateToken);
        }
      }
    }
  }
}
