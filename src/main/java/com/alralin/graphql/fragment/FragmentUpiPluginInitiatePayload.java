/*
 * Immutable model of a GraphQL fragment result with eight non-null strings, a boolean
 * enableJwsAuth and a double logLevel, moved between Apollo's ResponseReader and ResponseWriter.
 * Companion.invoke reads all ten values in RESPONSE_FIELDS order, rejecting nulls, and passes them
 * to the constructor; marshaller() writes them back through the same descriptors, boxing the two
 * primitives. RESPONSE_FIELDS is the schema both directions share, so its indices must stay
 * aligned with the reads and writes. equals, hashCode and toString cover every field, with
 * logLevel compared through Double semantics.
 */
package com.alralin.graphql.fragment;

import com.apollographql.apollo.api.ResponseField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

public final class FragmentUpiPluginInitiatePayload {
    /**
     * Selection set lists the same ten fields, in the same order, as RESPONSE_FIELDS.
     */
    private static final String FRAGMENT_DEFINITION = "fragment FragmentUpiPluginInitiatePayload on UPIPluginInitiatePayload {\n  __typename\n  signaturePayload\n  protected\n  signature\n  action\n  clientId\n  environment\n  issuingPsp\n  enableJwsAuth\n  logLevel\n}";
    /**
     * Single shared parser; the marker constructor is called with null only to reach the private
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Descriptors indexed 0 to 9: strings at 0 to 7, then enableJwsAuth as a boolean at 8 and
     * logLevel as a double at 9; both invoke and the marshaller address fields by these indices,
     * and the reader or writer method used for each index must match its descriptor type.
     */
    private static final ResponseField[] RESPONSE_FIELDS = {ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("signaturePayload", "signaturePayload", null, false, null), ResponseField.forString("protected", "protected", null, false, null), ResponseField.forString("signature", "signature", null, false, null), ResponseField.forString("action", "action", null, false, null), ResponseField.forString("clientId", "clientId", null, false, null), ResponseField.forString("environment", "environment", null, false, null), ResponseField.forString("issuingPsp", "issuingPsp", null, false, null), ResponseField.forBoolean("enableJwsAuth", "enableJwsAuth", null, false, null), ResponseField.forDouble("logLevel", "logLevel", null, false, null)};
    private final String __typename;
    private final String action;
    private final String clientId;
    private final boolean enableJwsAuth;
    private final String environment;
    private final String issuingPsp;
    /**
     * Stored as a primitive, so it can never be null; invoke obtains it from readDouble.
     */
    private final double logLevel;
    /**
     * Carries the GraphQL field named protected; the trailing underscore is needed because
     * protected is a Java keyword.
     */
    private final String protected_;
    private final String signature;
    private final String signaturePayload;

    /**
     * Only the eight String parameters are null-checked, each throwing with the parameter's name;
     * enableJwsAuth and logLevel are primitives and cannot be null.
     */
    public FragmentUpiPluginInitiatePayload(String __typename, String signaturePayload, String protected_, String signature, String action, String clientId, String environment, String issuingPsp, boolean enableJwsAuth, double logLevel) {
        Intrinsics.checkNotNullParameter(__typename, "__typename");
        Intrinsics.checkNotNullParameter(signaturePayload, "signaturePayload");
        Intrinsics.checkNotNullParameter(protected_, "protected_");
        Intrinsics.checkNotNullParameter(signature, "signature");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(issuingPsp, "issuingPsp");
        this.__typename = __typename;
        this.signaturePayload = signaturePayload;
        this.protected_ = protected_;
        this.signature = signature;
        this.action = action;
        this.clientId = clientId;
        this.environment = environment;
        this.issuingPsp = issuingPsp;
        this.enableJwsAuth = enableJwsAuth;
        this.logLevel = logLevel;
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

    public final String getClientId() {
        return this.clientId;
    }

    public final String getEnvironment() {
        return this.environment;
    }

    public final String getIssuingPsp() {
        return this.issuingPsp;
    }

    public final boolean getEnableJwsAuth() {
        return this.enableJwsAuth;
    }

    public final double getLogLevel() {
        return this.logLevel;
    }

    public ResponseFieldMarshaller marshaller() {
        // Unused; left over from the inlined marshaller factory.
        ResponseFieldMarshaller.Companion companion = ResponseFieldMarshaller.Companion;
        // The returned marshaller captures this instance and calls its getters on each marshal,
        // writing each value at the RESPONSE_FIELDS index invoke reads it from.
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                Intrinsics.checkNotNullParameter(writer, "writer");
                writer.writeString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[0], FragmentUpiPluginInitiatePayload.this.get__typename());
                writer.writeString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[1], FragmentUpiPluginInitiatePayload.this.getSignaturePayload());
                writer.writeString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[2], FragmentUpiPluginInitiatePayload.this.getProtected_());
                writer.writeString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[3], FragmentUpiPluginInitiatePayload.this.getSignature());
                writer.writeString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[4], FragmentUpiPluginInitiatePayload.this.getAction());
                writer.writeString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[5], FragmentUpiPluginInitiatePayload.this.getClientId());
                writer.writeString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[6], FragmentUpiPluginInitiatePayload.this.getEnvironment());
                writer.writeString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[7], FragmentUpiPluginInitiatePayload.this.getIssuingPsp());
                // Both primitives are boxed because the writer takes object values; the boolean
                // goes through writeBoolean and the double through writeDouble to match their
                // descriptor types.
                writer.writeBoolean(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[8], Boolean.valueOf(FragmentUpiPluginInitiatePayload.this.getEnableJwsAuth()));
                writer.writeDouble(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[9], Double.valueOf(FragmentUpiPluginInitiatePayload.this.getLogLevel()));
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut; otherwise the eight strings are compared with the null-safe
        // Intrinsics.areEqual, then the two primitives.
        if (this == obj) {
            return true;
        }
        // Also returns false for a null argument, since instanceof is false for null.
        if (!(obj instanceof FragmentUpiPluginInitiatePayload)) {
            return false;
        }
        FragmentUpiPluginInitiatePayload fragmentUpiPluginInitiatePayload = (FragmentUpiPluginInitiatePayload) obj;
        if (!Intrinsics.areEqual(this.__typename, fragmentUpiPluginInitiatePayload.__typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signaturePayload, fragmentUpiPluginInitiatePayload.signaturePayload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.protected_, fragmentUpiPluginInitiatePayload.protected_)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, fragmentUpiPluginInitiatePayload.signature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, fragmentUpiPluginInitiatePayload.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientId, fragmentUpiPluginInitiatePayload.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.environment, fragmentUpiPluginInitiatePayload.environment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.issuingPsp, fragmentUpiPluginInitiatePayload.issuingPsp)) {
            return false;
        }
        // Booleans compare directly with !=.
        if (this.enableJwsAuth != fragmentUpiPluginInitiatePayload.enableJwsAuth) {
            return false;
        }
        // Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, consistent
        // with Double.hashCode below; two instances whose logLevel is NaN therefore compare equal
        // even though NaN == NaN is false.
        if (Double.compare(this.logLevel, fragmentUpiPluginInitiatePayload.logLevel) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the eight string hashes and the boolean, as 1 or 0, with multiplier 31, then
        // multiplies by 31 once more before logLevel is added. Example: if every string hash were
        // 0 and enableJwsAuth were true, this gives 1 * 31 = 31, and with logLevel 0.0, whose
        // Double.hashCode is 0, the result is 31.
        int hashCode = ((((((((((((((((this.__typename.hashCode() * 31) + this.signaturePayload.hashCode()) * 31) + this.protected_.hashCode()) * 31) + this.signature.hashCode()) * 31) + this.action.hashCode()) * 31) + this.clientId.hashCode()) * 31) + this.environment.hashCode()) * 31) + this.issuingPsp.hashCode()) * 31) + (this.enableJwsAuth ? 1 : 0)) * 31;
        return hashCode + Double.hashCode(this.logLevel);
    }

    @Override
    public String toString() {
        // Prints the field as protected_, its Java name, rather than the GraphQL name protected.
        StringBuilder append = new StringBuilder().append("FragmentUpiPluginInitiatePayload(__typename=").append(this.__typename).append(", signaturePayload=").append(this.signaturePayload).append(", protected_=").append(this.protected_).append(", signature=").append(this.signature).append(", action=").append(this.action).append(", clientId=").append(this.clientId).append(", environment=").append(this.environment).append(", issuingPsp=").append(this.issuingPsp).append(", enableJwsAuth=").append(this.enableJwsAuth).append(", logLevel=").append(this.logLevel).append(')');
        return append.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the ten values in RESPONSE_FIELDS order and throws on the first null, so an
         * incomplete payload yields an exception, never a partly filled instance.
         */
        public final FragmentUpiPluginInitiatePayload invoke(ResponseReader reader) {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String typename = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[0]);
            Intrinsics.checkNotNull((Object) typename);
            String signaturePayload = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[1]);
            Intrinsics.checkNotNull((Object) signaturePayload);
            String protectedValue = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[2]);
            Intrinsics.checkNotNull((Object) protectedValue);
            String signature = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[3]);
            Intrinsics.checkNotNull((Object) signature);
            String action = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[4]);
            Intrinsics.checkNotNull((Object) action);
            String clientId = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[5]);
            Intrinsics.checkNotNull((Object) clientId);
            String environment = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[6]);
            Intrinsics.checkNotNull((Object) environment);
            String issuingPsp = reader.readString(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[7]);
            Intrinsics.checkNotNull((Object) issuingPsp);
            // readBoolean yields a boxed Boolean, which is null-checked before being unboxed, so a
            // missing value fails at checkNotNull rather than at booleanValue().
            Boolean enableJwsAuth = reader.readBoolean(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[8]);
            Intrinsics.checkNotNull(enableJwsAuth);
            boolean enableJwsAuthValue = enableJwsAuth.booleanValue();
            // The readDouble result is held as a Number, null-checked, and then unboxed through
            // doubleValue() for the primitive constructor argument.
            Number logLevel = reader.readDouble(FragmentUpiPluginInitiatePayload.RESPONSE_FIELDS[9]);
            Intrinsics.checkNotNull(logLevel);
            return new FragmentUpiPluginInitiatePayload(typename, signaturePayload, protectedValue, signature, action, clientId, environment, issuingPsp, enableJwsAuthValue, logLevel.doubleValue());
        }
    }
}
