/*
 * Turns payment-flow milestones into analytics events. Most methods decode a base64 request string
 * into an AuthModel with asAuthModel. They pass its merchant key, account key, customer id, order
 * number and amount to TrackerHolder.Companion.buildParams to get a shared parameter map. Each
 * method then adds its own keys and sends the map under a fixed event name through
 * TrackerHolder.Companion.logEvent. The class keeps no state between calls, so events can be
 * logged in any order and nothing checks that an Init precedes its Status or End. upiLanded and
 * upiCollectLanded skip decoding and read an AuthModel the caller has already built.
 */
package core;

import android.text.TextUtils;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ExtensionsKt;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless holder of static logging helpers; every method builds a fresh map per call, so
 * concurrent calls share no parameter data inside this class.
 */
public final class PaymentEventTracker implements EventTracker {

    /**
     * Single instance exposed for callers that need an EventTracker value; the static methods
     * themselves never read it.
     */
    public static final PaymentEventTracker INSTANCE = new PaymentEventTracker();

    /**
     * Private so INSTANCE stays the only object of this class.
     */
    private PaymentEventTracker() {
    }

    /**
     * The null check runs before decoding, so a null request fails here instead of inside
     * asAuthModel; the event carries only the five shared fields.
     */
    public static void ppePaymentInit(String base64Request) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        TrackerHolder.Companion.logEvent("PpePaymentInit", params);
    }

    /**
     * didSucceed becomes the string "result" value, true giving "success" and false giving
     * "failed", so downstream consumers see text rather than a boolean.
     */
    public static void ppePaymentInitStatus(String base64Request, boolean didSucceed) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        if (didSucceed) {
            params.put("result", "success");
        } else {
            params.put("result", "failed");
        }
        TrackerHolder.Companion.logEvent("PpePaymentInitStatus", params);
    }

    /**
     * Same shape as ppePaymentInit: only the shared fields, under a different event name.
     */
    public static void ppePaymentStart(String base64Request) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        TrackerHolder.Companion.logEvent("PpePaymentStart", params);
    }

    /**
     * Both extra strings are required non-null; responseData is stored as "paymentResponse", the
     * same key upiPaymentEnd uses, while the GPay end event uses a different key.
     */
    public static void ppePaymentEnd(String base64Request, String responseData, String resultCode) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        Intrinsics.checkNotNullParameter(resultCode, "resultCode");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        params.put("paymentResponse", responseData);
        params.put("resultCode", resultCode);
        TrackerHolder.Companion.logEvent("PpePaymentEnd", params);
    }

    /**
     * Writes the same outcome under both "result" and "status", so either key can be queried for
     * this event; for false both hold "failed".
     */
    public static void ppePaymentStatus(String base64Request, boolean didSucceed) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        if (didSucceed) {
            params.put("result", "success");
            params.put("status", "success");
        } else {
            params.put("status", "failed");
            params.put("result", "failed");
        }
        TrackerHolder.Companion.logEvent("PpePaymentStatus", params);
    }

    /**
     * didShow is autoboxed into the map as a Boolean, unlike the result methods, which store
     * strings.
     */
    public static void ppeShouldShow(String base64Request, boolean didShow) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        params.put("shouldShow", didShow);
        TrackerHolder.Companion helper = TrackerHolder.Companion;
        TrackerHolder.Companion.logEvent("PpeShouldShow", params);
    }

    /**
     * The code argument is stored under "availabilityMessage" next to the boolean "isAvailable",
     * so a false availability can carry its reason.
     */
    public static void ppeIsAvailable(String base64Request, boolean isAvailable, String code) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(code, "code");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        params.put("isAvailable", isAvailable);
        params.put("availabilityMessage", code);
        TrackerHolder.Companion helper = TrackerHolder.Companion;
        TrackerHolder.Companion.logEvent("PpeIsAvailable", params);
    }

    /**
     * Logs only the shared fields under "GPayPaymentInit"; note the capital P, which differs from
     * the "GpayPaymentInitStatus" event name below.
     */
    public static void gPayPaymentInit(String base64Request) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        TrackerHolder.Companion.logEvent("GPayPaymentInit", params);
    }

    // Bit 4 of the mask means txnRefNo was not given and defaults to null.
    public static void gpayPaymentInitStatus(String base64Request, boolean didSucceed, String txnRefNo, int defaultsMask) {
        // With a mask of 4 (or any mask with that bit set, such as 6), a txnRefNo the caller
        // passed is discarded and replaced by null. With a mask of 0 it is kept.
        if ((defaultsMask & 4) != 0) {
            txnRefNo = null;
        }
        // Delegates to the three-argument overload, so the null handling of txnRefNo there applies
        // to both entry points.
        gpayPaymentInitStatus(base64Request, didSucceed, txnRefNo);
    }

    /**
     * txnRefNo is optional here. Only base64Request is null-checked, and a null reference simply
     * leaves the key out.
     */
    public static void gpayPaymentInitStatus(String base64Request, boolean didSucceed, String txnRefNo) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        if (didSucceed) {
            params.put("result", "success");
        } else {
            params.put("result", "failed");
        }
        // For example, didSucceed false with txnRefNo null logs the shared fields plus
        // "result"="failed" and no "txnRefNo" key.
        if (txnRefNo != null) {
            params.put("txnRefNo", txnRefNo);
        }
        TrackerHolder.Companion.logEvent("GpayPaymentInitStatus", params);
    }

    public static void gPayPaymentStart(String base64Request) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        TrackerHolder.Companion.logEvent("GPayPaymentStart", params);
    }

    /**
     * Mirrors ppePaymentEnd, but the response goes under "gpayResponse", so queries over end
     * events must look at both keys.
     */
    public static void gPayPaymentEnd(String base64Request, String responseData, String resultCode) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        Intrinsics.checkNotNullParameter(resultCode, "resultCode");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        params.put("gpayResponse", responseData);
        params.put("resultCode", resultCode);
        TrackerHolder.Companion.logEvent("GPayPaymentEnd", params);
    }

    /**
     * Like ppePaymentStatus, the outcome is duplicated under "result" and "status".
     */
    public static void gPayPaymentStatus(String base64Request, boolean didSucceed) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        if (didSucceed) {
            params.put("result", "success");
            params.put("status", "success");
        } else {
            params.put("status", "failed");
            params.put("result", "failed");
        }
        TrackerHolder.Companion.logEvent("GPayPaymentStatus", params);
    }

    /**
     * Same as ppeShouldShow, with the boolean stored under "shouldShow" and the event named
     * "GPayShouldShow".
     */
    public static void gPayShouldShow(String base64Request, boolean didShow) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        params.put("shouldShow", didShow);
        TrackerHolder.Companion helper = TrackerHolder.Companion;
        TrackerHolder.Companion.logEvent("GPayShouldShow", params);
    }

    /**
     * The list is flattened to one string so the map holds a single value; ["a", "b"] becomes "a,
     * b", and an empty list becomes an empty string that is still logged.
     */
    public static void upiAppsAvailable(String base64Request, List<String> appsList) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(appsList, "appsList");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        params.put("PSPs", TextUtils.join(", ", appsList));
        TrackerHolder.Companion.logEvent("UpiAppsAvailable", params);
    }

    /**
     * Logs only the shared fields, marking the start of the blacklist fetch.
     */
    public static void upiFetchBlacklistAppsInit(String base64Request) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        TrackerHolder.Companion.logEvent("UpiFetchBlacklistAppsInit", params);
    }

    /**
     * Records the fetch outcome as "success" or "failed" under "result", in the same way as the
     * other InitStatus methods.
     */
    public static void upiFetchBlacklistAppsInitStatus(String base64Request, boolean didSucceed) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        if (didSucceed) {
            params.put("result", "success");
        } else {
            params.put("result", "failed");
        }
        TrackerHolder.Companion.logEvent("UpiFetchBlacklistAppsInitStatus", params);
    }

    // Bits 4 and 8 of the mask mean upiAppSelected and upiHealth were not given and default to "".
    public static void upiPaymentInit$default(String base64Request, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt, int defaultsMask) {
        // A mask of 12 sets both bits and blanks both strings; a mask of 4 blanks only
        // upiAppSelected and keeps the given upiHealth.
        if ((defaultsMask & 4) != 0) {
            upiAppSelected = "";
        }
        if ((defaultsMask & 8) != 0) {
            upiHealth = "";
        }
        // The "" defaults pass the non-null checks in upiPaymentInit and are then dropped there by
        // the isEmpty tests, so defaulted fields never appear in the event.
        upiPaymentInit(base64Request, upiPaymentType, upiAppSelected, upiHealth, isPrimaryAttempt);
    }

    /**
     * upiPaymentType and isPrimaryAttempt are always logged. upiAppSelected and upiHealth must be
     * non-null, but are logged only when non-empty.
     */
    public static void upiPaymentInit(String base64Request, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNullParameter(upiAppSelected, "upiAppSelected");
        Intrinsics.checkNotNullParameter(upiHealth, "upiHealth");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        params.put("upiPaymentType", upiPaymentType);
        // Stored as a Boolean object, so the event value stays typed rather than becoming text.
        params.put("isPrimaryAttempt", Boolean.valueOf(isPrimaryAttempt));
        // TextUtils.isEmpty is true for both null and ""; only "" can reach here because of the
        // checks above, and it leaves the key absent instead of logging a blank value.
        if (!TextUtils.isEmpty(upiAppSelected)) {
            params.put("upiAppSelected", upiAppSelected);
        }
        if (!TextUtils.isEmpty(upiHealth)) {
            params.put("upiHealth", upiHealth);
        }
        TrackerHolder.Companion.logEvent("UpiPaymentInit", params);
    }

    /**
     * Unlike the GPay variant, txnRefNo has no null check and is put unconditionally, so the
     * "txnRefNo" key is present even when the caller has no reference. result is a caller-supplied
     * string rather than a boolean turned into text.
     */
    public static void upiPaymentInitStatus(String base64Request, String txnRefNo, String upiPaymentType, String result) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNullParameter(result, "result");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        params.put("txnRefNo", txnRefNo);
        params.put("upiPaymentType", upiPaymentType);
        params.put("result", result);
        TrackerHolder.Companion.logEvent("UpiPaymentInitStatus", params);
    }

    /**
     * Only base64Request and upiPaymentType are null-checked; txnRefNo is always put, while
     * resultCode and paymentResponse are added only when neither null nor empty.
     */
    public static void upiPaymentEnd(String base64Request, String txnRefNo, String upiPaymentType, String resultCode, String paymentResponse) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        params.put("txnRefNo", txnRefNo);
        // For example, resultCode "" with a non-empty paymentResponse logs "txnRefNo" and
        // "paymentResponse" but no "resultCode" key.
        if (!TextUtils.isEmpty(resultCode)) {
            params.put("resultCode", resultCode);
        }
        if (!TextUtils.isEmpty(paymentResponse)) {
            params.put("paymentResponse", paymentResponse);
        }
        TrackerHolder.Companion.logEvent("UpiPaymentEnd", params);
    }

    /**
     * result is required and always written, while status is optional and omitted when null or
     * empty, so a status event may carry only "result" and "upiPaymentType".
     */
    public static void upiPaymentStatus(String base64Request, String upiPaymentType, String result, String status) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNullParameter(result, "result");
        AuthModel model = ExtensionsKt.asAuthModel(base64Request);
        Map<String, Object> params = TrackerHolder.Companion.buildParams(model.getMerchantKey(), model.getAccountKey(), model.getCustomer().getId(), model.getOrderNumber(), model.getAmount());
        params.put("upiPaymentType", upiPaymentType);
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        params.put("result", result);
        TrackerHolder.Companion.logEvent("UpiPaymentStatus", params);
    }

    /**
     * Takes an already-decoded AuthModel, so no base64 decoding happens; the event holds only the
     * shared fields.
     */
    public static void upiLanded(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> params = TrackerHolder.Companion.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        TrackerHolder.Companion.logEvent("UpiLanded", params);
    }

    /**
     * Same as upiLanded but logged under "UpiCollectLanded", keeping the two entry screens
     * distinguishable in the event stream.
     */
    public static void upiCollectLanded(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> params = TrackerHolder.Companion.buildParams(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        TrackerHolder.Companion.logEvent("UpiCollectLanded", params);
    }

}
