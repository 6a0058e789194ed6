/*
 * Immutable model of one GraphQL fragment result made of five non-null strings, moved between
 * Apollo's ResponseReader and ResponseWriter. Companion.invoke reads the fields from a reader in
 * RESPONSE_FIELDS order, null-checks each and builds the object; marshaller() writes them back
 * through the same RESPONSE_FIELDS entries. RESPONSE_FIELDS is the shared schema, so its index
 * positions must stay aligned between reading and writing. equals, hashCode and toString cover all
 * five fields.
 */
package com.alralin.graphql.fragment;

import com.apollographql.apollo.api.ResponseField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

public final class FragmentUpiPluginGetSessionToken {
    /**
     * Selection set lists the same five fields, in the same order, as RESPONSE_FIELDS.
     */
    private static final String FRAGMENT_DEFINITION = "fragment FragmentUpiPluginGetSessionToken on UPIPluginGetSessionTokenPayload {\n  __typename\n  signaturePayload\n  protected\n  signature\n  action\n}";
    /**
     * Single shared parser; the marker constructor is called with null only to reach the private
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Descriptors indexed 0 to 4 as __typename, signaturePayload, protected, signature, action;
     * both invoke and the marshaller address fields by these indices, so inserting or reordering
     * an entry shifts every lookup. The false argument declares each field non-optional.
     */
    private static final ResponseField[] RESPONSE_FIELDS = {ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("signaturePayload", "signaturePayload", null, false, null), ResponseField.forString("protected", "protected", null, false, null), ResponseField.forString("signature", "signature", null, false, null), ResponseField.forString("action", "action", null, false, null)};
    private final String __typename;
    private final String action;
    /**
     * Carries the GraphQL field named protected; the trailing underscore is needed because
     * protected is a Java keyword.
     */
    private final String protected_;
    private final String signature;
    private final String signaturePayload;

    /**
     * Each of the five arguments is checked and a null one throws with the parameter's name, so
     * every getter returns a non-null string.
     */
    public FragmentUpiPluginGetSessionToken(String __typename, String signaturePayload, String protected_, String signature, String action) {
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

    public final String getSignaturePayload() {
        return this.signaturePayload;
    }

    public final String getProtected_() {
        return this.protected_;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getAction() {
        return this.action;
    }

    public ResponseFieldMarshaller marshaller() {
        // Unused; left over from the inlined marshaller factory.
        ResponseFieldMarshaller.Companion companion = ResponseFieldMarshaller.Companion;
        // The returned marshaller captures this instance and calls its getters on each marshal,
        // writing index i of RESPONSE_FIELDS with the value invoke reads from that index, so a
        // write-then-read round trip keeps every field.
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                Intrinsics.checkNotNullParameter(writer, "writer");
                writer.writeString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[0], FragmentUpiPluginGetSessionToken.this.get__typename());
                writer.writeString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[1], FragmentUpiPluginGetSessionToken.this.getSignaturePayload());
                writer.writeString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[2], FragmentUpiPluginGetSessionToken.this.getProtected_());
                writer.writeString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[3], FragmentUpiPluginGetSessionToken.this.getSignature());
                writer.writeString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[4], FragmentUpiPluginGetSessionToken.this.getAction());
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut; otherwise all five strings must match, compared with
        // Intrinsics.areEqual, a null-safe equals.
        if (this == obj) {
            return true;
        }
        // Also returns false for a null argument, since instanceof is false for null.
        if (!(obj instanceof FragmentUpiPluginGetSessionToken)) {
            return false;
        }
        FragmentUpiPluginGetSessionToken other = (FragmentUpiPluginGetSessionToken) obj;
        if (!Intrinsics.areEqual(this.__typename, other.__typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signaturePayload, other.signaturePayload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.protected_, other.protected_)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, other.signature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, other.action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31 over the five strings in declaration order; the
        // constructor guarantees none is null, and equal objects get equal hashes as equals
        // requires.
        return (((((((this.__typename.hashCode() * 31) + this.signaturePayload.hashCode()) * 31) + this.protected_.hashCode()) * 31) + this.signature.hashCode()) * 31) + this.action.hashCode();
    }

    @Override
    public String toString() {
        // Prints the field as protected_, its Java name, rather than the GraphQL name protected.
        StringBuilder append = new StringBuilder().append("FragmentUpiPluginGetSessionToken(__typename=").append(this.__typename).append(", signaturePayload=").append(this.signaturePayload).append(", protected_=").append(this.protected_).append(", signature=").append(this.signature).append(", action=").append(this.action).append(')');
        return append.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the five strings in RESPONSE_FIELDS order; each checkNotNull throws when the
         * response carried null, so an incomplete payload yields an exception, never a partly
         * filled instance.
         */
        public final FragmentUpiPluginGetSessionToken invoke(ResponseReader reader) {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String typename = reader.readString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[0]);
            Intrinsics.checkNotNull((Object) typename);
            String signaturePayload = reader.readString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[1]);
            Intrinsics.checkNotNull((Object) signaturePayload);
            String protectedValue = reader.readString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[2]);
            Intrinsics.checkNotNull((Object) protectedValue);
            String signature = reader.readString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[3]);
            Intrinsics.checkNotNull((Object) signature);
            String action = reader.readString(FragmentUpiPluginGetSessionToken.RESPONSE_FIELDS[4]);
            Intrinsics.checkNotNull((Object) action);
            return new FragmentUpiPluginGetSessionToken(typename, signaturePayload, protectedValue, signature, action);
        }
    }
}
