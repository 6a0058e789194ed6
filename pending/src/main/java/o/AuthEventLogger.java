/*
 * Builds analytics event payloads for an account-linking, OTP and payment flow and hands each one
 * to AnalyticsLogger under a fixed event name. Every log method null-checks authModel, starts from
 * the map returned by buildParams, adds its own keys, then calls logEvent once. Optional values
 * become keys only when non-null, so a missing key means null was passed. The static Defaults
 * helpers take a bit mask that nulls chosen optional arguments before delegating to the matching
 * instance method. The class keeps no state beyond its single shared INSTANCE.
 */
package o;

import com.alralin.commons.AuthModel;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AuthEventLogger implements AuthEventTracker {
    
    /**
     * The only instance, since the constructor is private; with no other fields it can be shared
     * by every caller.
     */
    public static final AuthEventLogger INSTANCE = new AuthEventLogger();

    private AuthEventLogger() {
    }

    /**
     * Every log method below adds its event-specific keys on top of this map, so a put of a key
     * that baseParams already set replaces the base value.
     */
    public static HashMap<String, Object> buildParams(AuthModel authModel) {
        return AuthEventTracker.Companion.baseParams(authModel);
    }
    
    /**
     * Sends only the base parameters; a null authModel throws before the map is built, so no event
     * is logged.
     */
    public final void logEligibilityCheckTriggered(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");

        HashMap<String, Object> eventParams = buildParams(authModel);

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_eligibility_check_triggered", eventParams);
    }

    /**
     * Bit 8 of mask nulls responseCode and bit 16 nulls responseMessage; other bits are ignored.
     * For example, mask 24 (8 + 16) clears both, so the event carries neither code_number nor
     * responseMessage, while mask 0 forwards every argument unchanged.
     */
    public static void logEligibilityCheckResponseDefaults(AuthEventLogger logger, AuthModel authModel,
            boolean txnEligibility, boolean linkedAccount, String responseCode, String responseMessage, int mask) {
        if ((mask & 8) != 0) {
            responseCode = null;
        }
        if ((mask & 16) != 0) {
            responseMessage = null;
        }
        logger.logEligibilityCheckResponse(authModel, txnEligibility, linkedAccount, responseCode, responseMessage);
    }

    /**
     * Both booleans are always sent, as txn_eligibility and isLinked. The code and message are
     * added only when non-null, with the code stored under the key code_number.
     */
    public final void logEligibilityCheckResponse(AuthModel authModel, boolean txnEligibility, boolean linkedAccount,
        String responseCode, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");

        Map<String, Object> eventParams = buildParams(authModel);
        eventParams.put("txn_eligibility", txnEligibility);
        if (responseMessage != null) {
            eventParams.put("responseMessage", responseMessage);
        }
        if (responseCode != null) {
            eventParams.put("code_number", responseCode);
        }
        eventParams.put("isLinked", linkedAccount);

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_eligibility_check_response", eventParams);
    }

    /**
     * Bit 2 nulls responseCode and bit 4 nulls responseMessage, so mask 6 clears both.
     */
    public static void logLinkAccountDefaults(AuthEventLogger logger, AuthModel authModel, String responseCode,
            String responseMessage, int mask) {
        if ((mask & 2) != 0) {
            responseCode = null;
        }
        if ((mask & 4) != 0) {
            responseMessage = null;
        }
        logger.logLinkAccount(authModel, responseCode, responseMessage);
    }

    public final void logLinkAccount(AuthModel authModel, String responseCode, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");

        Map<String, Object> eventParams = buildParams(authModel);
        // Always true here, unlike logEligibilityCheckResponse, which takes this value as an
        // argument.
        eventParams.put("txn_eligibility", true);
        if (responseMessage != null) {
            eventParams.put("responseMessage", responseMessage);
        }
        if (responseCode != null) {
            eventParams.put("code_number", responseCode);
        }
        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_link_account", eventParams);
    }

    /**
     * Carries only the base parameters, with no transaction reference or due date.
     */
    public final void logTriggerOtp(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");

        HashMap<String, Object> eventParams = buildParams(authModel);

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_trigger_otp", eventParams);
    }

    /**
     * Like logTriggerOtp, this sends only the base parameters under its own event name.
     */
    public final void logCancelLinkingAccount(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");

        HashMap<String, Object> eventParams = buildParams(authModel);

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_cancel_linking_account", eventParams);
    }

    /**
     * Bits 8 and 16 null responseCode and responseMessage. The mask never touches txnRefNumber or
     * dueDate, which pass through as given, null or not.
     */
    public static void logInitiatePayResponseDefaults(AuthEventLogger logger, AuthModel authModel,
            String txnRefNumber, String dueDate, String responseCode, String responseMessage, int mask) {
        if ((mask & 8) != 0) {
            responseCode = null;
        }
        if ((mask & 16) != 0) {
            responseMessage = null;
        }
        logger.logInitiatePayResponse(authModel, txnRefNumber, dueDate, responseCode, responseMessage);
    }

    /**
     * All four strings are optional and each becomes a key (txnRefNo, due_date, responseMessage,
     * code_number) only when non-null. A call with all four null logs just the base parameters.
     */
    public final void logInitiatePayResponse(AuthModel authModel, String txnRefNumber, String dueDate,
        String responseCode, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");

        HashMap<String, Object> eventParams = buildParams(authModel);
        if (txnRefNumber != null) {
            eventParams.put("txnRefNo", txnRefNumber);
        }
        if (dueDate != null) {
            eventParams.put("due_date", dueDate);
        }
        if (responseMessage != null) {
            eventParams.put("responseMessage", responseMessage);
        }
        if (responseCode != null) {
            eventParams.put("code_number", responseCode);
        }

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_initiate_pay_response", eventParams);
    }

    /**
     * Unlike the payment methods, this one requires the reference number and due date; a null for
     * either throws before logEvent is reached.
     */
    public final void logResendOtp(AuthModel authModel, String transactionRefNo, String dueDate) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(dueDate, "dueDate");

        Map<String, Object> eventParams = buildParams(authModel);
        eventParams.put("txnRefNo", transactionRefNo);
        eventParams.put("due_date", dueDate);

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_resend_otp", eventParams);
    }

    /**
     * Bit 8 nulls remainingOtpAttempts, bit 16 responseCode and bit 32 responseMessage. For
     * example, mask 40 (8 + 32) leaves only responseCode of the three.
     */
    public static void logResendOtpResponseDefaults(AuthEventLogger logger, AuthModel authModel,
            String transactionRefNo, String dueDate, Integer remainingOtpAttempts, String responseCode,
            String responseMessage, int mask) {
        if ((mask & 8) != 0) {
            remainingOtpAttempts = null;
        }
        if ((mask & 16) != 0) {
            responseCode = null;
        }
        if ((mask & 32) != 0) {
            responseMessage = null;
        }
        logger.logResendOtpResponse(authModel, transactionRefNo, dueDate, remainingOtpAttempts, responseCode,
                responseMessage);
    }

    public final void logResendOtpResponse(AuthModel authModel, String transactionRefNo, String dueDate,
        Integer remainingOtpAttempts, String responseCode, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(dueDate, "dueDate");

        Map<String, Object> eventParams = buildParams(authModel);
        eventParams.put("txnRefNo", transactionRefNo);
        eventParams.put("due_date", dueDate);
        // Fixed to "no" for every resend response; no flag is taken to change it.
        eventParams.put("repeat_transaction", "no");
        // Boxed so that null can mean not reported; a count of zero is a real value and is logged.
        if (remainingOtpAttempts != null) {
            eventParams.put("remainingOtpAttempts", remainingOtpAttempts);
        }
        if (responseMessage != null) {
            eventParams.put("responseMessage", responseMessage);
        }
        if (responseCode != null) {
            eventParams.put("code_number", responseCode);
        }

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_resend_otp_response", eventParams);
    }

    public final void logSubmitOtp(AuthModel authModel, String transactionRefNo, String dueDate) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(dueDate, "dueDate");

        Map<String, Object> eventParams = buildParams(authModel);
        eventParams.put("txnRefNo", transactionRefNo);
        eventParams.put("due_date", dueDate);
        // As in logResendOtpResponse, the submit event always reports "no".
        eventParams.put("repeat_transaction", "no");

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_submit_otp", eventParams);
    }

    public final void logPaymentTriggered(AuthModel authModel, String transactionRefNo, String dueDate,
        boolean isFirstAttempt) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");

        HashMap<String, Object> eventParams = buildParams(authModel);
        if (transactionRefNo != null) {
            eventParams.put("txnRefNo", transactionRefNo);
        }
        if (dueDate != null) {
            eventParams.put("due_date", dueDate);
        }
        // A first attempt maps to "no" and any later attempt to "yes", so the key reads as the
        // opposite of the flag.
        eventParams.put("repeat_transaction", isFirstAttempt ? "no" : "yes");

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_payment_triggered", eventParams);
    }

    /**
     * Bits 16 and 32 null responseCode and responseMessage; the boolean and the two leading
     * strings are always forwarded as given.
     */
    public static void logPaymentResponseDefaults(AuthEventLogger logger, AuthModel authModel,
            String transactionRefNo, String dueDate, boolean isFirstAttempt, String responseCode,
            String responseMessage, int mask) {
        if ((mask & 16) != 0) {
            responseCode = null;
        }
        if ((mask & 32) != 0) {
            responseMessage = null;
        }
        logger.logPaymentResponse(authModel, transactionRefNo, dueDate, isFirstAttempt, responseCode,
                responseMessage);
    }

    /**
     * Uses the same txnRefNo, due_date and repeat_transaction keys as logPaymentTriggered, plus
     * the optional response fields.
     */
    public final void logPaymentResponse(AuthModel authModel, String transactionRefNo, String dueDate,
        boolean isFirstAttempt, String responseCode, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");

        HashMap<String, Object> eventParams = buildParams(authModel);
        if (transactionRefNo != null) {
            eventParams.put("txnRefNo", transactionRefNo);
        }
        if (dueDate != null) {
            eventParams.put("due_date", dueDate);
        }
        eventParams.put("repeat_transaction", isFirstAttempt ? "no" : "yes");
        if (responseMessage != null) {
            eventParams.put("responseMessage", responseMessage);
        }
        if (responseCode != null) {
            eventParams.put("code_number", responseCode);
        }

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_payment_response", eventParams);
    }

    /**
     * Sends only the base parameters; the outcome is reported separately through
     * logAccountDelinked.
     */
    public final void logUnlinkAccount(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");

        HashMap<String, Object> eventParams = buildParams(authModel);

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_unlink_account", eventParams);
    }

    /**
     * Bit 4 nulls responseCode and bit 8 nulls responseMessage; the delinked flag is always
     * forwarded.
     */
    public static void logAccountDelinkedDefaults(AuthEventLogger logger, AuthModel authModel,
            boolean delinked, String responseCode, String responseMessage, int mask) {
        if ((mask & 4) != 0) {
            responseCode = null;
        }
        if ((mask & 8) != 0) {
            responseMessage = null;
        }
        logger.logAccountDelinked(authModel, delinked, responseCode, responseMessage);
    }

    /**
     * delinked is always sent, and the code and message follow the same skip-if-null rule as the
     * other response events.
     */
    public final void logAccountDelinked(AuthModel authModel, boolean delinked, String responseCode,
        String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");

        Map<String, Object> eventParams = buildParams(authModel);
        eventParams.put("delinked", delinked);
        if (responseMessage != null) {
            eventParams.put("responseMessage", responseMessage);
        }
        if (responseCode != null) {
            eventParams.put("code_number", responseCode);
        }

        AnalyticsLogger.Companion analytics = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("lp_account_delinked", eventParams);
    }
}
