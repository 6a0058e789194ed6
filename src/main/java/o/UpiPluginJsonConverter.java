/*
 * Turns GraphQL query and mutation results for UPI plugin actions into nested org.json objects.
 * Each action method writes requestId and service, then nests under "payload" an object built by
 * its matching payload method. Five of the six payload methods read their fields from an optional
 * fragment and pass null when it is absent, which JSONObject.put treats as removing the key, so a
 * missing fragment yields a sparse payload. The order payload instead reads its fields directly
 * from the mutation result. The methods keep no state and can be called in any order.
 */
package o;

import com.alralin.graphql.api.CreateUPIPluginOrderMutation;
import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery;
import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery;
import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery;
import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery;
import com.alralin.graphql.api.GetUpiPluginUpdateAuthPayloadQuery;
import com.alralin.graphql.fragment.FragmentUpiPluginGetSessionToken;
import com.alralin.graphql.fragment.FragmentUpiPluginInitiatePayload;
import com.alralin.graphql.fragment.FragmentUpiPluginOnboardingPayload;
import com.alralin.graphql.fragment.FragmentUpiPluginProfileManagementPayload;
import com.alralin.graphql.fragment.FragmentUpiPluginUpdateAuthPayload;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static, stateless converters; the keys written here define the output shape, so
 * renaming one changes every object produced.
 */
public final class UpiPluginJsonConverter {
    public static final JSONObject initiatePayloadToJson(GetUpiPluginInitiatePayloadQuery.Payload payload) throws JSONException {
        Intrinsics.checkNotNullParameter(payload, "<this>");
        // The payload must be non-null, or the check above throws before anything is built, but
        // the fragment may be null; then every fragment-derived key is removed rather than stored,
        // and the result is just {"merchantLoader": false}.
        FragmentUpiPluginInitiatePayload fragment = payload.getFragments().getFragmentUpiPluginInitiatePayload();
        JSONObject json = new JSONObject();
        json.put("action", fragment != null ? fragment.getAction() : null);
        json.put("clientId", fragment != null ? fragment.getClientId() : null);
        json.put("environment", fragment != null ? fragment.getEnvironment() : null);
        json.put("issuingPsp", fragment != null ? fragment.getIssuingPsp() : null);
        json.put("protected", fragment != null ? fragment.getProtected_() : null);
        json.put("signaturePayload", fragment != null ? fragment.getSignaturePayload() : null);
        json.put("signature", fragment != null ? fragment.getSignature() : null);

        // Boxing inside the ternary gives both branches type Boolean, so a missing fragment omits
        // enableJwsAuth instead of writing false.
        json.put("enableJwsAuth", fragment != null ? Boolean.valueOf(fragment.getEnableJwsAuth()) : null);
        // Written as false on every call whatever the fragment holds, so this is the one key
        // always present.
        json.put("merchantLoader", false);
        // logLevel is always stored as a Double
        json.put("logLevel", fragment != null ? Double.valueOf(fragment.getLogLevel()) : null);

        // org.json's put rejects a non-finite Double such as NaN with JSONException, so a NaN
        // logLevel makes this method throw instead of returning.
        return json;
    }

    /**
     * Unlike the other action converters, this one declares JSONException rather than passing it
     * through rethrow, so callers must handle it.
     */
    public static final JSONObject initiateActionToJson(GetUpiPluginInitiatePayloadQuery.UpiPluginAction upiPluginAction) throws JSONException {
        Intrinsics.checkNotNullParameter(upiPluginAction, "<this>");
        JSONObject json = new JSONObject();
        json.put("requestId", upiPluginAction.getRequestId());
        json.put("service", upiPluginAction.getService());
        json.put("payload", initiatePayloadToJson(upiPluginAction.getPayload()));
        return json;
    }

    /**
     * Writes the same four keys as the profile management and update auth payloads; with a null
     * fragment it returns an empty object.
     */
    public static final JSONObject sessionTokenPayloadToJson(GetUpiPluginGetSessionTokenPayloadQuery.Payload payload) throws JSONException {
        Intrinsics.checkNotNullParameter(payload, "<this>");
        FragmentUpiPluginGetSessionToken fragment = payload.getFragments().getFragmentUpiPluginGetSessionToken();
        JSONObject json = new JSONObject();
        json.put("action", fragment != null ? fragment.getAction() : null);
        json.put("protected", fragment != null ? fragment.getProtected_() : null);
        json.put("signaturePayload", fragment != null ? fragment.getSignaturePayload() : null);
        json.put("signature", fragment != null ? fragment.getSignature() : null);
        return json;
    }

    /**
     * The try lets the checked JSONException from put or sessionTokenPayloadToJson escape through
     * rethrow without a throws clause; a failing null check inside the try is passed on unchanged
     * as well.
     */
    public static final JSONObject sessionTokenActionToJson(GetUpiPluginGetSessionTokenPayloadQuery.UpiPluginAction upiPluginAction) {
        try {
            Intrinsics.checkNotNullParameter(upiPluginAction, "<this>");
            JSONObject json = new JSONObject();
            json.put("requestId", upiPluginAction.getRequestId());
            json.put("service", upiPluginAction.getService());
            json.put("payload", sessionTokenPayloadToJson(upiPluginAction.getPayload()));
            return json;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler this path ends, and
            // the caller receives the original exception, not a wrapper.
            throw rethrow(thrown);
        }
    }

    public static final JSONObject onboardingPayloadToJson(GetUpiPluginOnboardingPayloadQuery.Payload payload) throws JSONException {
        Intrinsics.checkNotNullParameter(payload, "<this>");
        FragmentUpiPluginOnboardingPayload fragment = payload.getFragments().getFragmentUpiPluginOnboardingPayload();
        JSONObject json = new JSONObject();
        json.put("action", fragment != null ? fragment.getAction() : null);
        json.put("protected", fragment != null ? fragment.getProtected_() : null);
        json.put("signaturePayload", fragment != null ? fragment.getSignaturePayload() : null);
        json.put("signature", fragment != null ? fragment.getSignature() : null);

        // Boxed like enableJwsAuth, so a missing fragment omits showStatusScreen rather than
        // defaulting it to false.
        json.put("showStatusScreen", fragment != null ? Boolean.valueOf(fragment.getShowStatusScreen()) : null);

        // Besides the four shared keys, this payload adds showStatusScreen and udfParameters,
        // which the session token payload lacks.
        json.put("udfParameters", fragment != null ? fragment.getUdfParameters() : null);
        return json;
    }

    /**
     * Same shape and exception handling as sessionTokenActionToJson, nesting the onboarding
     * payload instead.
     */
    public static final JSONObject onboardingActionToJson(GetUpiPluginOnboardingPayloadQuery.UpiPluginAction upiPluginAction) {
        try {
            Intrinsics.checkNotNullParameter(upiPluginAction, "<this>");
            JSONObject json = new JSONObject();
            json.put("requestId", upiPluginAction.getRequestId());
            json.put("service", upiPluginAction.getService());
            json.put("payload", onboardingPayloadToJson(upiPluginAction.getPayload()));
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * No fragment step: fields come straight from the mutation payload, and accountRefId appears
     * only here. showStatusScreen comes from the caller's bool, so the same order yields
     * "showStatusScreen": true or false depending on the argument.
     */
    public static final JSONObject orderPayloadToJson(CreateUPIPluginOrderMutation.Payload payload, boolean bool) throws JSONException {
        Intrinsics.checkNotNullParameter(payload, "<this>");
        JSONObject json = new JSONObject();
        json.put("action", payload.getAction());
        json.put("protected", payload.getProtected_());
        json.put("signaturePayload", payload.getSignaturePayload());
        json.put("signature", payload.getSignature());
        json.put("accountRefId", payload.getAccountRefId());

        // put(String, boolean) always stores the key, so here, unlike in the fragment-based
        // payloads, showStatusScreen is never omitted.
        json.put("showStatusScreen", bool);

        json.put("udfParameters", payload.getUdfParameters());

        return json;
    }


    /**
     * Passes bool unchanged to orderPayloadToJson; requestId and service are read the same way as
     * in the query-based actions.
     */
    public static final JSONObject createOrderToJson(CreateUPIPluginOrderMutation.CreateUPIPluginOrder createUPIPluginOrder, boolean bool) {
        try {
            Intrinsics.checkNotNullParameter(createUPIPluginOrder, "<this>");
            JSONObject json = new JSONObject();
            json.put("requestId", createUPIPluginOrder.getRequestId());
            json.put("service", createUPIPluginOrder.getService());
            json.put("payload", orderPayloadToJson(createUPIPluginOrder.getPayload(), bool));
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final JSONObject profileManagementPayloadToJson(GetUpiPluginProfileManagementPayloadQuery.Payload payload) throws JSONException {
        Intrinsics.checkNotNullParameter(payload, "<this>");
        FragmentUpiPluginProfileManagementPayload fragment = payload.getFragments().getFragmentUpiPluginProfileManagementPayload();
        JSONObject json = new JSONObject();
        json.put("action", fragment != null ? fragment.getAction() : null);
        json.put("protected", fragment != null ? fragment.getProtected_() : null);
        json.put("signaturePayload", fragment != null ? fragment.getSignaturePayload() : null);
        json.put("signature", fragment != null ? fragment.getSignature() : null);
        return json;
    }

    /**
     * The only action converter that adds a field from the action itself into the nested payload
     * rather than at the top level.
     */
    public static final JSONObject profileManagementActionToJson(GetUpiPluginProfileManagementPayloadQuery.UpiPluginAction action) {
        try {
            Intrinsics.checkNotNullParameter(action, "<this>");

            // Convert payload JSON
            JSONObject payloadJson = profileManagementPayloadToJson(action.getPayload());
            // This sits beside action and signature inside the payload object; a null value would
            // remove the key rather than store it.
            payloadJson.put("shouldExitOnDeregister", action.getShouldExitOnDeregister());

            // Create & return final JSONObject
            JSONObject json = new JSONObject();
            json.put("requestId", action.getRequestId());
            json.put("service", action.getService());
            json.put("payload", payloadJson);
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the same four keys as the session token payload, or an empty object when the
     * fragment is missing.
     */
    public static final JSONObject updateAuthPayloadToJson(GetUpiPluginUpdateAuthPayloadQuery.Payload payload) throws JSONException {
        Intrinsics.checkNotNullParameter(payload, "<this>");
        FragmentUpiPluginUpdateAuthPayload fragment = payload.getFragments().getFragmentUpiPluginUpdateAuthPayload();
        JSONObject json = new JSONObject();
        json.put("action", fragment != null ? fragment.getAction() : null);
        json.put("protected", fragment != null ? fragment.getProtected_() : null);
        json.put("signaturePayload", fragment != null ? fragment.getSignaturePayload() : null);
        json.put("signature", fragment != null ? fragment.getSignature() : null);
        return json;
    }

    /**
     * Same shape and exception handling as the other try-wrapped action converters, nesting the
     * update auth payload.
     */
    public static final JSONObject updateAuthActionToJson(GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction action) {
        try {
            Intrinsics.checkNotNullParameter(action, "<this>");
            JSONObject json = new JSONObject();
            json.put("requestId", action.getRequestId());
            json.put("service", action.getService());
            json.put("payload", updateAuthPayloadToJson(action.getPayload()));
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts throwing a
        // checked exception. The cast is erased and checks nothing at runtime, so thrown leaves
        // exactly as it came in.
        throw (T) thrown;
    }
}
