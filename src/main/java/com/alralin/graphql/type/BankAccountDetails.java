/*
 * Immutable GraphQL input object carrying fifteen string fields that describe a bank account. The
 * constructor rejects null for every field, so the getters, equals, hashCode and the marshaller
 * use the values with no null checks of their own. marshaller returns a callback that writes each
 * field as a string under its schema key, in constructor order. equals, hashCode and toString are
 * value-based over all fifteen fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

public final class BankAccountDetails implements InputType {
    private final String accountRefId;
    private final String accountType;
    private final String atmPinLength;
    private final String bankAccountUniqueId;
    private final String bankCode;
    private final String bankName;
    private final String customerMobileNumber;
    private final String deviceFingerPrint;
    private final String ifsc;
    private final String isPrimary;
    private final String maskedAccountNumber;
    /**
     * The length fields and the flags mpinSet and isPrimary are strings as well, so whatever text
     * the caller passes is sent unchanged, with no parsing or range check.
     */
    private final String mpinLength;
    private final String mpinSet;
    private final String otpLength;
    private final String vpa;

    /**
     * Parameter order differs from field declaration order: vpa comes first and atmPinLength last.
     * All fifteen are Strings, so two swapped arguments compile without error and are stored under
     * the wrong keys.
     */
    public BankAccountDetails(String vpa, String accountRefId, String ifsc, String bankName, String bankCode, String accountType, String deviceFingerPrint, String customerMobileNumber, String bankAccountUniqueId, String maskedAccountNumber, String mpinLength, String mpinSet, String isPrimary, String otpLength, String atmPinLength) {
        // Each check throws before any field is assigned, so a null argument never yields a partly
        // built object.
        Intrinsics.checkNotNullParameter(vpa, "vpa");
        Intrinsics.checkNotNullParameter(accountRefId, "accountRefId");
        Intrinsics.checkNotNullParameter(ifsc, "ifsc");
        Intrinsics.checkNotNullParameter(bankName, "bankName");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        Intrinsics.checkNotNullParameter(deviceFingerPrint, "deviceFingerPrint");
        Intrinsics.checkNotNullParameter(customerMobileNumber, "customerMobileNumber");
        Intrinsics.checkNotNullParameter(bankAccountUniqueId, "bankAccountUniqueId");
        Intrinsics.checkNotNullParameter(maskedAccountNumber, "maskedAccountNumber");
        Intrinsics.checkNotNullParameter(mpinLength, "mpinLength");
        Intrinsics.checkNotNullParameter(mpinSet, "mpinSet");
        Intrinsics.checkNotNullParameter(isPrimary, "isPrimary");
        Intrinsics.checkNotNullParameter(otpLength, "otpLength");
        Intrinsics.checkNotNullParameter(atmPinLength, "atmPinLength");
        this.vpa = vpa;
        this.accountRefId = accountRefId;
        this.ifsc = ifsc;
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.accountType = accountType;
        this.deviceFingerPrint = deviceFingerPrint;
        this.customerMobileNumber = customerMobileNumber;
        this.bankAccountUniqueId = bankAccountUniqueId;
        this.maskedAccountNumber = maskedAccountNumber;
        this.mpinLength = mpinLength;
        this.mpinSet = mpinSet;
        this.isPrimary = isPrimary;
        this.otpLength = otpLength;
        this.atmPinLength = atmPinLength;
    }

    public final String getVpa() {
        return this.vpa;
    }

    public final String getAccountRefId() {
        return this.accountRefId;
    }

    public final String getIfsc() {
        return this.ifsc;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final String getBankCode() {
        return this.bankCode;
    }

    public final String getAccountType() {
        return this.accountType;
    }

    public final String getDeviceFingerPrint() {
        return this.deviceFingerPrint;
    }

    public final String getCustomerMobileNumber() {
        return this.customerMobileNumber;
    }

    public final String getBankAccountUniqueId() {
        return this.bankAccountUniqueId;
    }

    public final String getMaskedAccountNumber() {
        return this.maskedAccountNumber;
    }

    public final String getMpinLength() {
        return this.mpinLength;
    }

    public final String getMpinSet() {
        return this.mpinSet;
    }

    /**
     * Named without the get prefix, but its value is still written under the key isPrimary.
     */
    public final String isPrimary() {
        return this.isPrimary;
    }

    public final String getOtpLength() {
        return this.otpLength;
    }

    public final String getAtmPinLength() {
        return this.atmPinLength;
    }

    @Override // runtime.Marshallable
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion unused = InputFieldMarshaller.Companion;
        // The marshaller keeps a reference to this instance and reads the getters only when
        // marshal runs, not when marshaller is called. Because every field is final, both moments
        // see the same values.
        return new InputFieldMarshaller() {
            @Override // runtime.InputMarshaller
            public void marshal(InputFieldWriter writer) throws IOException {
                // A null writer throws here, before any field is written.
                Intrinsics.checkNotNullParameter(writer, "writer");
                // Key strings must match the GraphQL input field names exactly, and renaming a
                // Java field leaves them unchanged. An IOException from any writeString propagates
                // out of marshal after the earlier keys have already been written.
                writer.writeString("vpa", BankAccountDetails.this.getVpa());
                writer.writeString("accountRefId", BankAccountDetails.this.getAccountRefId());
                writer.writeString("ifsc", BankAccountDetails.this.getIfsc());
                writer.writeString("bankName", BankAccountDetails.this.getBankName());
                writer.writeString("bankCode", BankAccountDetails.this.getBankCode());
                writer.writeString("accountType", BankAccountDetails.this.getAccountType());
                writer.writeString("deviceFingerPrint", BankAccountDetails.this.getDeviceFingerPrint());
                writer.writeString("customerMobileNumber", BankAccountDetails.this.getCustomerMobileNumber());
                writer.writeString("bankAccountUniqueId", BankAccountDetails.this.getBankAccountUniqueId());
                writer.writeString("maskedAccountNumber", BankAccountDetails.this.getMaskedAccountNumber());
                writer.writeString("mpinLength", BankAccountDetails.this.getMpinLength());
                writer.writeString("mpinSet", BankAccountDetails.this.getMpinSet());
                writer.writeString("isPrimary", BankAccountDetails.this.isPrimary());
                writer.writeString("otpLength", BankAccountDetails.this.getOtpLength());
                writer.writeString("atmPinLength", BankAccountDetails.this.getAtmPinLength());
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true only when obj is a BankAccountDetails whose fifteen fields all match by
        // String equality. The fields are checked in constructor order, and the method stops at
        // the first difference.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(obj instanceof BankAccountDetails)) {
            return false;
        }
        BankAccountDetails bankAccountDetails = (BankAccountDetails) obj;
        if (!Intrinsics.areEqual((Object) this.vpa, (Object) bankAccountDetails.vpa)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.accountRefId, (Object) bankAccountDetails.accountRefId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ifsc, (Object) bankAccountDetails.ifsc)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.bankName, (Object) bankAccountDetails.bankName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.bankCode, (Object) bankAccountDetails.bankCode)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.accountType, (Object) bankAccountDetails.accountType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.deviceFingerPrint, (Object) bankAccountDetails.deviceFingerPrint)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.customerMobileNumber, (Object) bankAccountDetails.customerMobileNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.bankAccountUniqueId, (Object) bankAccountDetails.bankAccountUniqueId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.maskedAccountNumber, (Object) bankAccountDetails.maskedAccountNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.mpinLength, (Object) bankAccountDetails.mpinLength)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.mpinSet, (Object) bankAccountDetails.mpinSet)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.isPrimary, (Object) bankAccountDetails.isPrimary)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.otpLength, (Object) bankAccountDetails.otpLength)) {
            return false;
        }
        // The last field's comparison is the result, so the method reaches true only after the
        // fourteen earlier fields have matched.
        return Intrinsics.areEqual((Object) this.atmPinLength, (Object) bankAccountDetails.atmPinLength);
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order as h = h*31 + field.hashCode(), with int overflow
        // wrapping silently. For two fields "a" (97) and "b" (98) this gives 97*31+98 = 3105. No
        // field can be null, so no guard is needed, and equal objects hash alike because the same
        // fields feed equals.
        return (((((((((((((((((((((((((((this.vpa.hashCode() * 31) + this.accountRefId.hashCode()) * 31) + this.ifsc.hashCode()) * 31) + this.bankName.hashCode()) * 31) + this.bankCode.hashCode()) * 31) + this.accountType.hashCode()) * 31) + this.deviceFingerPrint.hashCode()) * 31) + this.customerMobileNumber.hashCode()) * 31) + this.bankAccountUniqueId.hashCode()) * 31) + this.maskedAccountNumber.hashCode()) * 31) + this.mpinLength.hashCode()) * 31) + this.mpinSet.hashCode()) * 31) + this.isPrimary.hashCode()) * 31) + this.otpLength.hashCode()) * 31) + this.atmPinLength.hashCode();
    }

    @Override
    public String toString() {
        // Includes every field value unmasked, in constructor order, wrapped in the class name and
        // a closing parenthesis.
        return "BankAccountDetails(vpa=" + this.vpa + ", accountRefId=" + this.accountRefId + ", ifsc=" + this.ifsc + ", bankName=" + this.bankName + ", bankCode=" + this.bankCode + ", accountType=" + this.accountType + ", deviceFingerPrint=" + this.deviceFingerPrint + ", customerMobileNumber=" + this.customerMobileNumber + ", bankAccountUniqueId=" + this.bankAccountUniqueId + ", maskedAccountNumber=" + this.maskedAccountNumber + ", mpinLength=" + this.mpinLength + ", mpinSet=" + this.mpinSet + ", isPrimary=" + this.isPrimary + ", otpLength=" + this.otpLength + ", atmPinLength=" + this.atmPinLength + ')';
    }
}
