/*
 * Carries the five required string fields of a GraphQL fragment on UPIPluginUpdateAuthPayload
 * between Apollo's response reader, an immutable value object and a response writer.
 * Companion.invoke pulls each field out of a ResponseReader by index into RESPONSE_FIELDS and
 * hands them to the constructor, which refuses nulls. marshaller() returns a writer callback that
 * emits the same fields through a ResponseWriter using those same indices. The shared static array
 * is therefore the single ordering that parsing, writing and the fragment text must agree on.
 */
package com.alralin.graphql.fragment;

import com.apollographql.apollo.api.ResponseField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentUpiPluginUpdateAuthPayload {
    public static final Companion Companion;
    /**
     * Order is __typename, signaturePayload, protected, signature, action. invoke and marshal
     * address entries only by position, so a change here must be matched in both or values land
     * under the wrong names.
     */
    private static final ResponseField[] RESPONSE_FIELDS;
    private static final String FRAGMENT_DEFINITION;
    private final String __typename;
    private final String action;
    /**
     * Stores the GraphQL field "protected"; the trailing underscore avoids Java's reserved word.
     */
    private final String protected_;
    private final String signature;
    private final String signaturePayload;

    static {
        // Safe to create before RESPONSE_FIELDS because the companion touches the array only when
        // invoke runs.
        Companion = new Companion(null);
        ResponseField.Companion responseFieldValues5 = ResponseField.Companion;
        ResponseField.Companion responseFieldValues4 = ResponseField.Companion;
        ResponseField.Companion responseFieldValues3 = ResponseField.Companion;
        ResponseField.Companion responseFieldValues2 = ResponseField.Companion;
        ResponseField.Companion responseFieldValues1 = ResponseField.Companion;
        // Five required String fields, each with identical response and field names, no arguments
        // and no conditions.
        RESPONSE_FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("signaturePayload", "signaturePayload", null, false, null),
                ResponseField.forString("protected", "protected", null, false, null),
                ResponseField.forString("signature", "signature", null, false, null),
                ResponseField.forString("action", "action", null, false, null)
        };
        // Names the fields in the same order as RESPONSE_FIELDS, with protected in its GraphQL
        // spelling.
        FRAGMENT_DEFINITION = "fragment FragmentUpiPluginUpdateAuthPayload on UPIPluginUpdateAuthPayload {\n  __typename\n  signaturePayload\n  protected\n  signature\n  action\n}";
    }

    /**
     * Null checks run before any field is set, so the first null argument aborts construction.
     */
    public FragmentUpiPluginUpdateAuthPayload(String __typename, String signaturePayload, String protected_, String signature, String action) {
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
                writer.writeString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[0], FragmentUpiPluginUpdateAuthPayload.this.get__typename());
                writer.writeString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[1], FragmentUpiPluginUpdateAuthPayload.this.getSignaturePayload());
                // The Java value protected_ goes out under the response name "protected" taken
                // from the array entry.
                writer.writeString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[2], FragmentUpiPluginUpdateAuthPayload.this.getProtected_());
                writer.writeString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[3], FragmentUpiPluginUpdateAuthPayload.this.getSignature());
                writer.writeString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[4], FragmentUpiPluginUpdateAuthPayload.this.getAction());
            }
        };
    }

    /**
     * Value equality over all five fields: any other type or the first differing field returns
     * false, and Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (this == obj) {
            isEqual = true;
        } else {
            if (!(obj instanceof FragmentUpiPluginUpdateAuthPayload)) {
                return isEqual;
            }
            if (!Intrinsics.areEqual(this.__typename, ((FragmentUpiPluginUpdateAuthPayload) obj).__typename)) {
                return isEqual;
            }
            if (!Intrinsics.areEqual(this.signaturePayload, ((FragmentUpiPluginUpdateAuthPayload) obj).signaturePayload)) {
                return isEqual;
            }
            if (!Intrinsics.areEqual(this.protected_, ((FragmentUpiPluginUpdateAuthPayload) obj).protected_)) {
                return isEqual;
            }
            if (!Intrinsics.areEqual(this.signature, ((FragmentUpiPluginUpdateAuthPayload) obj).signature)) {
                return isEqual;
            }
            if (!Intrinsics.areEqual(this.action, ((FragmentUpiPluginUpdateAuthPayload) obj).action)) {
                return isEqual;
            }
            isEqual = true;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int result = this.__typename.hashCode();
        // Folds the five hash codes in array order with multiplier 31, wrapping on overflow; with
        // every field hashing to 1 the value is 954305. Non-null fields make the direct hashCode
        // calls safe from null dereference.
        result = ((((result * 31 + this.signaturePayload.hashCode()) * 31 + this.protected_.hashCode()) * 31 + this.signature.hashCode()) * 31 + this.action.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FragmentUpiPluginUpdateAuthPayload(__typename=" + this.__typename + ", signaturePayload=" + this.signaturePayload + ", protected_=" + this.protected_ + ", signature=" + this.signature + ", action=" + this.action + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads all five fields in array order, rejecting any null with checkNotNull before
         * constructing the result, so an absent required field fails at parse time.
         */
        public final FragmentUpiPluginUpdateAuthPayload invoke(ResponseReader reader) {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String typename = reader.readString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[0]);
            Intrinsics.checkNotNull(typename);
            String signaturePayload = reader.readString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[1]);
            Intrinsics.checkNotNull(signaturePayload);
            String protectedValue = reader.readString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[2]);
            Intrinsics.checkNotNull(protectedValue);
            String signature = reader.readString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[3]);
            Intrinsics.checkNotNull(signature);
            String action = reader.readString(FragmentUpiPluginUpdateAuthPayload.RESPONSE_FIELDS[4]);
            Intrinsics.checkNotNull(action);
            return new FragmentUpiPluginUpdateAuthPayload(typename, signaturePayload, protectedValue, signature, action);
        }

        /**
         * Called with null by the static initializer; the marker exists only to reach the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
