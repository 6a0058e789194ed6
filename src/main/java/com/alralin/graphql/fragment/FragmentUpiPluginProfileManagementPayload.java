/*
 * Holds the five string fields of a GraphQL fragment on UPIPluginProfileManagementPayload and
 * converts them to and from Apollo's response reader and writer. Companion.invoke reads the fields
 * from a ResponseReader in the order fixed by RESPONSE_FIELDS and passes them to the constructor,
 * which rejects nulls. marshaller() writes them back through a ResponseWriter in that same order.
 * RESPONSE_FIELDS is static state shared by both directions, so its index order is the contract
 * that keeps reading, writing and the fragment text in step.
 */
package com.alralin.graphql.fragment;

import com.apollographql.apollo.api.ResponseField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentUpiPluginProfileManagementPayload {
    public static final Companion Companion;
    /**
     * Index order (0 __typename, 1 signaturePayload, 2 protected, 3 signature, 4 action) is what
     * invoke and marshal depend on. It differs from the declaration order of the instance fields
     * below, so reordering the array alone would send values out under the wrong names.
     */
    private static final ResponseField[] RESPONSE_FIELDS;
    private static final String FRAGMENT_DEFINITION;
    private final String __typename;
    private final String action;
    /**
     * Holds the GraphQL field "protected"; the underscore is needed because protected is a
     * reserved word in Java.
     */
    private final String protected_;
    private final String signature;
    private final String signaturePayload;

    static {
        // Companion is built before RESPONSE_FIELDS, which is safe because it reads the array only
        // inside invoke, after class initialization has finished.
        Companion = new Companion(null);
        ResponseField.Companion responseFieldValues5 = ResponseField.Companion;
        ResponseField.Companion responseFieldValues4 = ResponseField.Companion;
        ResponseField.Companion responseFieldValues3 = ResponseField.Companion;
        ResponseField.Companion responseFieldValues2 = ResponseField.Companion;
        ResponseField.Companion responseFieldValues1 = ResponseField.Companion;
        // Every entry is a required String whose response name equals its field name, with no
        // arguments and no conditions; the false argument marks it as not optional.
        RESPONSE_FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("signaturePayload", "signaturePayload", null, false, null),
                ResponseField.forString("protected", "protected", null, false, null),
                ResponseField.forString("signature", "signature", null, false, null),
                ResponseField.forString("action", "action", null, false, null)
        };
        // Lists the same five fields in the same order as RESPONSE_FIELDS, using the GraphQL name
        // protected rather than the Java name.
        FRAGMENT_DEFINITION = "fragment FragmentUpiPluginProfileManagementPayload on UPIPluginProfileManagementPayload {\n  __typename\n  signaturePayload\n  protected\n  signature\n  action\n}";
    }

    /**
     * Each argument is checked before any assignment, so a null throws at once and no partly
     * filled instance is ever built.
     */
    public FragmentUpiPluginProfileManagementPayload(String __typename, String signaturePayload, String protected_, String signature, String action) {
        Intrinsics.checkNotNullParameter(__typename, "__typename");
        Intrinsics.checkNotNullParameter(signaturePayload, "signaturePayload");
        Intrinsics.checkNotNullParameter(protected_, "protected_");
        Intrinsics.checkNotNullParameter(signature, "signature");
        Intrinsics.checkNotNullParameter(action, "action");
        this.__typename = __typename;
        this.signaturePayload = signaturePayload;
        this.protected_ = protected_;
        this.signature = signature;
        this.action = action;
    }

    public final String get__typename() {
        return this.__typename;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getProtected_() {
        return this.protected_;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getSignaturePayload() {
        return this.signaturePayload;
    }

    public ResponseFieldMarshaller marshaller() {
        ResponseFieldMarshaller.Companion companion = ResponseFieldMarshaller.Companion;
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                Intrinsics.checkNotNullParameter(writer, "writer");
                // Each index pairs an array entry with its getter, so the protected_ value is
                // written under the response name "protected".
                writer.writeString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[0], FragmentUpiPluginProfileManagementPayload.this.get__typename());
                writer.writeString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[1], FragmentUpiPluginProfileManagementPayload.this.getSignaturePayload());
                writer.writeString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[2], FragmentUpiPluginProfileManagementPayload.this.getProtected_());
                writer.writeString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[3], FragmentUpiPluginProfileManagementPayload.this.getSignature());
                writer.writeString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[4], FragmentUpiPluginProfileManagementPayload.this.getAction());
            }
        };
    }

    /**
     * Compares all five fields with the null-safe Intrinsics.areEqual and returns false at the
     * first mismatch or when obj is another type.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (this == obj) {
            isEqual = true;
        } else {
            if (!(obj instanceof FragmentUpiPluginProfileManagementPayload)) {
                return isEqual;
            }
            if (!Intrinsics.areEqual(this.__typename, ((FragmentUpiPluginProfileManagementPayload) obj).__typename)) {
                return isEqual;
            }
            if (!Intrinsics.areEqual(this.signaturePayload, ((FragmentUpiPluginProfileManagementPayload) obj).signaturePayload)) {
                return isEqual;
            }
            if (!Intrinsics.areEqual(this.protected_, ((FragmentUpiPluginProfileManagementPayload) obj).protected_)) {
                return isEqual;
            }
            if (!Intrinsics.areEqual(this.signature, ((FragmentUpiPluginProfileManagementPayload) obj).signature)) {
                return isEqual;
            }
            if (!Intrinsics.areEqual(this.action, ((FragmentUpiPluginProfileManagementPayload) obj).action)) {
                return isEqual;
            }
            isEqual = true;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int result = this.__typename.hashCode();
        // Combines the fields with multiplier 31 in array order; if every field hashed to 1 the
        // result would be 31^4+31^3+31^2+31+1 = 954305. Overflow wraps silently, and no null check
        // is needed because the constructor forbids nulls.
        result = ((((result * 31 + this.signaturePayload.hashCode()) * 31 + this.protected_.hashCode()) * 31 + this.signature.hashCode()) * 31 + this.action.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FragmentUpiPluginProfileManagementPayload(__typename=" + this.__typename + ", signaturePayload=" + this.signaturePayload + ", protected_=" + this.protected_ + ", signature=" + this.signature + ", action=" + this.action + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads the fields in array order and builds an instance; checkNotNull throws if the
         * reader yields null for any required field, so missing data fails here rather than later.
         */
        public final FragmentUpiPluginProfileManagementPayload invoke(ResponseReader reader) {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String typename = reader.readString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[0]);
            Intrinsics.checkNotNull(typename);
            String signaturePayload = reader.readString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[1]);
            Intrinsics.checkNotNull(signaturePayload);
            String protectedValue = reader.readString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[2]);
            Intrinsics.checkNotNull(protectedValue);
            String signature = reader.readString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[3]);
            Intrinsics.checkNotNull(signature);
            String action = reader.readString(FragmentUpiPluginProfileManagementPayload.RESPONSE_FIELDS[4]);
            Intrinsics.checkNotNull(action);
            return new FragmentUpiPluginProfileManagementPayload(typename, signaturePayload, protectedValue, signature, action);
        }

        /**
         * The static initializer calls this with null; the marker is ignored and only the private
         * constructor runs.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
