/*
 * Builds parameter maps for card-payment analytics events and passes each one to
 * EventLogger.Companion.logEvent under a fixed event name. Each tracker starts from
 * baseParams(authModel) and may add shared groups of keys through one of three helpers: cardParams
 * adds brand, type and issuer, cardBinParams adds BIN and health data, and consentParams adds
 * consent fields. It then adds its own keys and logs the map. The static $default methods fill in
 * defaulted arguments from a bitmask before they call the full method. The class holds no mutable
 * fields, so trackers can be called in any order.
 */
package o;

import com.alralin.analytics.PaymentStatus;
import com.alralin.cards.CardTransactionType;
import com.alralin.commons.AuthModel;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvents implements AnalyticsParams {
    /**
     * Single shared instance; the static trackers trackOtpConfigCheck and
     * trackPayConfirmMessageInteraction use it to reach the private helpers cardParams and
     * cardBinParams.
     */
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private AnalyticsEvents() {
    }

    /**
     * Delegates to AnalyticsParams.Defaults; every event map in this class starts from the map
     * this returns, and keys are added to it in place.
     */
    public static HashMap<String, Object> baseParams(AuthModel authModel) {
        return AnalyticsParams.Defaults.baseParams(authModel);
    }

    /**
     * With a null binInfo the base map comes back with nothing added. Otherwise it adds bin, the
     * fixed pair Instrumentinfo "cardbin" and Instrumenttype "card", then the health keys,
     * isBlocked and Subscriptionsupport. trackInstrumentInfoFetched rejects a null binInfo and
     * trackPayConfirmMessageInteraction skips logging on null, so the null branch is not reached
     * by the callers shown here.
     */
    private final Map<String, Object> cardBinParams(AuthModel authModel, BinInfo binInfo) {
        Map baseParams = baseParams(authModel);
        if (binInfo != null) {
            InstrumentHealth health = binInfo.getHealth();
            baseParams.put("bin", binInfo.getBin());
            baseParams.put("Instrumentinfo", "cardbin");
            baseParams.put("Instrumenttype", "card");
            if (health != null) {
                // The enum constant's name is lowercased with the device's default locale, so a
                // status of UP is stored as "up".
                String name = health.getHealthStatus().name();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String lowerCase = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                baseParams.put("Healthstatus", lowerCase);
                // HealthStatusDisablePayment is written only in this branch, so events for a BIN
                // without health info carry no such key.
                baseParams.put("HealthStatusDisablePayment", health.getDisablePayment());
            } else {
                // Without health info the instrument is reported as up.
                String name2 = HealthStatus.UP.name();
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String lowerCase2 = name2.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                baseParams.put("Healthstatus", lowerCase2);
            }
            // These two flags are added whether or not health info is present.
            baseParams.put("isBlocked", binInfo.getShouldBlockOnDownHealth());
            baseParams.put("Subscriptionsupport", binInfo.getSupportsSubscription());
        }
        return baseParams;
    }

    /**
     * Each set bit in mask marks a parameter that was left out. Counting authModel as bit 1,
     * addCard is bit 2, so mask 2 with addCard false still logs "add_card".
     */
    public static void selectPaymentType$default(AnalyticsEvents analyticsEvents, AuthModel authModel, boolean addCard, int mask) {
        // Set bits in mask mark arguments that take their default value.
        if ((mask & 2) != 0) {
            addCard = true;
        }
        analyticsEvents.selectPaymentType(authModel, addCard);
    }

    /**
     * Sets paymentType from the flag: true gives "add_card" and false gives "saved_card".
     * paymentSubType is always "unknown", because this method has no input that could refine it.
     */
    public final void selectPaymentType(AuthModel authModel, boolean addCard) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map baseParams = baseParams(authModel);
        if (addCard) {
            baseParams.put("paymentType", "add_card");
        } else {
            baseParams.put("paymentType", "saved_card");
        }
        baseParams.put("paymentSubType", "unknown");
        baseParams.put("1.2", "1.2");
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("PaymentOptionSelected", baseParams);
    }

    /**
     * binInfo is checked for null first, so cardBinParams always takes its populated branch here.
     */
    public final void trackInstrumentInfoFetched(AuthModel authModel, BinInfo binInfo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(binInfo, "binInfo");
        Map<String, Object> cardBinParams = cardBinParams(authModel, binInfo);
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("InstrumentInfoFetched", cardBinParams);
    }

    /**
     * bin, cardBrand, cardIssuer and token are stored even when null, so those keys are present
     * with a null value. consentType and consentPlace are added only when their inputs are
     * non-null. The returned map is the same base map with these keys added, so callers can add
     * more keys before logging.
     */
    public final HashMap<String, Object> consentParams(AuthModel authModel, ConsentType consentType, CardConsentFlowEnum cardConsentFlowEnum, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> baseParams = baseParams(authModel);
        Map<String, Object> map = baseParams;
        map.put("bin", bin);
        map.put("cardBrand", cardBrand);
        map.put("cardIssuer", cardIssuer);
        map.put("token", token);
        // A null consentType leaves the key out entirely. trackPaymentAttempted differs here: it
        // always stores consentType, using null when none is given.
        if (consentType != null) {
            map.put("consentType", consentType.name());
        }
        if (cardConsentFlowEnum != null) {
            // Maps the flow to the screen where consent was taken: ADD_CARD gives
            // "manage_payments" rather than "add_card", ADD_CARD_AND_PAY gives "add_card" and
            // SAVED_CARD gives "saved_card". Any other constant leaves consentPlace unset.
            switch (cardConsentFlowEnum) {
                case ADD_CARD:
                    map.put("consentPlace", "manage_payments");
                    break;
                case ADD_CARD_AND_PAY:
                    map.put("consentPlace", "add_card");
                    break;
                case SAVED_CARD:
                    map.put("consentPlace", "saved_card");
                    break;
                default:
                    break;
            }
        }
        return baseParams;
    }

    /**
     * consentType and flow must be non-null. defaultConsent may be null and is stored as is, so
     * the key is always present.
     */
    public final void trackSaveConsentShown(AuthModel authModel, ConsentType consentType, CardConsentFlowEnum cardConsentFlowEnum, String bin, String cardBrand, String cardIssuer, String token, Boolean defaultConsent) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        Intrinsics.checkNotNullParameter(cardConsentFlowEnum, "flow");
        EventLogger.Companion logger = EventLogger.COMPANION;
        Map consentParams = consentParams(authModel, consentType, cardConsentFlowEnum, bin, cardBrand, cardIssuer, token);
        consentParams.put("defaultConsent", defaultConsent);
        AnalyticsState state = AnalyticsState.INSTANCE;
        EventLogger.Companion.logEvent("SaveConsentShown", consentParams);
    }

    /**
     * Passes null as consentType, so this event never carries a consentType key; the same holds
     * for the secondary displayed event.
     */
    public final void trackPrimarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardConsentFlowEnum, "flow");
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("PrimarySaveConsentDisplayed", consentParams(authModel, null, cardConsentFlowEnum, bin, cardBrand, cardIssuer, token));
    }

    public final void trackPrimarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, boolean consentGranted, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardConsentFlowEnum, "flow");
        // Only consentGranted is given, so Interactiontype becomes "consentGranted" or
        // "consentDenied", and interactionMode is left out.
        trackConsentInteraction("PrimarySaveConsentInteracted", authModel, cardConsentFlowEnum, (Boolean) null, Boolean.valueOf(consentGranted), (Boolean) null, bin, cardBrand, cardIssuer, token);
    }

    public final void trackSecondarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardConsentFlowEnum, "flow");
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("SecondarySaveConsentDisplayed", consentParams(authModel, null, cardConsentFlowEnum, bin, cardBrand, cardIssuer, token));
    }

    public final void trackSecondarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, boolean consentGranted, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardConsentFlowEnum, "flow");
        trackConsentInteraction("SecondarySaveConsentInteracted", authModel, cardConsentFlowEnum, (Boolean) null, Boolean.valueOf(consentGranted), (Boolean) null, bin, cardBrand, cardIssuer, token);
    }

    /**
     * selected drives Interactiontype ("Select" or "Deselect") and manual drives interactionMode
     * ("Manual" or "Auto"). consentGranted is null, so it does not touch Interactiontype.
     */
    public final void trackSaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, boolean selected, boolean manual, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardConsentFlowEnum, "flow");
        trackConsentInteraction("SaveConsentInteracted", authModel, cardConsentFlowEnum, Boolean.valueOf(selected), (Boolean) null, Boolean.valueOf(manual), bin, cardBrand, cardIssuer, token);
    }

    /**
     * Shared body of the three interaction trackers; a null Boolean argument leaves its key out.
     * Both selected and consentGranted write Interactiontype, and consentGranted is applied
     * second, so if both were non-null its value would replace the Select/Deselect one. Each
     * caller shown passes only one of the two.
     */
    private final void trackConsentInteraction(String eventName, AuthModel authModel, CardConsentFlowEnum cardConsentFlowEnum, Boolean selected, Boolean consentGranted, Boolean manual, String bin, String cardBrand, String cardIssuer, String token) {
        Map consentParams = consentParams(authModel, null, cardConsentFlowEnum, bin, cardBrand, cardIssuer, token);
        if (selected != null) {
            consentParams.put("Interactiontype", selected.booleanValue() ? "Select" : "Deselect");
        }
        if (consentGranted != null) {
            consentParams.put("Interactiontype", consentGranted.booleanValue() ? "consentGranted" : "consentDenied");
        }
        if (manual != null) {
            consentParams.put("interactionMode", manual.booleanValue() ? "Manual" : "Auto");
        }
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent(eventName, consentParams);
    }

    /**
     * Passes a null flow, so consentParams adds no consentPlace; consentType is required and is
     * always included.
     */
    public final void trackSaveConsentKnowMore(AuthModel authModel, ConsentType consentType, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("SaveConsentKnowMore", consentParams(authModel, consentType, null, bin, cardBrand, cardIssuer, token));
    }

    /**
     * Counting authModel as bit 1, bits 16, 32 and 64 are cardBrand, cardType and cardIssuer. Mask
     * 112 therefore nulls all three, and each null value is still stored as a key by cardParams.
     */
    public static void trackOtpSmsReceived$default(AnalyticsEvents analyticsEvents, AuthModel authModel, String url, boolean configMatched, String failParams, String cardBrand, String cardType, String cardIssuer, int mask) {
        // Set bits in mask mark arguments that take their default value.
        if ((mask & 16) != 0) {
            cardBrand = null;
        }
        String brand = cardBrand;
        if ((mask & 32) != 0) {
            cardType = null;
        }
        String type = cardType;
        if ((mask & 64) != 0) {
            cardIssuer = null;
        }
        analyticsEvents.trackOtpSmsReceived(authModel, url, configMatched, failParams, brand, type, cardIssuer);
    }

    /**
     * url may be null and is stored as is. smsConfigMatchFailParams is added only when
     * configMatched is false, so a successful match carries no fail-params key even when
     * failParams is non-null.
     */
    public final void trackOtpSmsReceived(AuthModel authModel, String url, boolean configMatched, String failParams, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map cardParams = cardParams(authModel, cardBrand, cardType, cardIssuer);
        cardParams.put("smsConfigMatchStatus", Boolean.valueOf(configMatched));
        cardParams.put("URL", url);
        if (!configMatched) {
            cardParams.put("smsConfigMatchFailParams", failParams);
        }
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("OtpSmsReceived", cardParams);
    }

    /**
     * This static variant takes no receiver; authModel is bit 1 through otpPageUrl at bit 16, so
     * bits 32, 64 and 128 null cardBrand, cardType and cardIssuer in that order.
     */
    public static void trackOtpConfigCheck$default(AuthModel authModel, boolean permissionGranted, boolean configMatched, String failParams, String otpPageUrl, String cardBrand, String cardType, String cardIssuer, int mask) {
        // Set bits in mask mark arguments that take their default value.
        if ((mask & 32) != 0) {
            cardBrand = null;
        }
        String brand = cardBrand;
        if ((mask & 64) != 0) {
            cardType = null;
        }
        String type = cardType;
        if ((mask & 128) != 0) {
            cardIssuer = null;
        }
        trackOtpConfigCheck(authModel, permissionGranted, configMatched, failParams, otpPageUrl, brand, type, cardIssuer);
    }

    /**
     * Unlike trackOtpSmsReceived, this stores configMatchFailParams whether or not the config
     * matched. Any Throwable raised while the map is built or logged is caught and wrapped in a
     * failure Result that is not rethrown, so the caller always returns normally.
     */
    public static void trackOtpConfigCheck(AuthModel authModel, boolean permissionGranted, boolean configMatched, String failParams, String otpPageUrl, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        try {
            Result.Companion resultCompanion = Result.Companion;
            Map cardParams = INSTANCE.cardParams(authModel, cardBrand, cardType, cardIssuer);
            cardParams.put("msgPermissionGranted", Boolean.valueOf(permissionGranted));
            cardParams.put("configMatchStatus", Boolean.valueOf(configMatched));
            cardParams.put("otpPageUrl", otpPageUrl);
            cardParams.put("configMatchFailParams", failParams);
            EventLogger.Companion logger = EventLogger.COMPANION;
            EventLogger.Companion.logEvent("OtpConfigCheck", cardParams);
            Result.constructor_impl(cardParams);
        } catch (Throwable throwable) {
            Result.Companion resultCompanion = Result.Companion;
            Result.constructor_impl(ResultFailures.create(throwable));
        }
    }

    /**
     * url must be non-null here, while the other OTP trackers accept a null URL.
     */
    public final void trackOtpUrlTraversed(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(url, "url");
        Map cardParams = cardParams(authModel, cardBrand, cardType, cardIssuer);
        cardParams.put("URL", url);
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("OtpUrlTraversed", cardParams);
    }

    /**
     * Counting authModel as bit 1, eventName is bit 2, so bits 4, 8 and 16 null cardBrand,
     * cardType and cardIssuer.
     */
    public static void trackEvent$default(AnalyticsEvents analyticsEvents, AuthModel authModel, String eventName, String cardBrand, String cardType, String cardIssuer, int mask) {
        // Set bits in mask mark arguments that take their default value.
        if ((mask & 4) != 0) {
            cardBrand = null;
        }
        String brand = cardBrand;
        if ((mask & 8) != 0) {
            cardType = null;
        }
        String type = cardType;
        if ((mask & 16) != 0) {
            cardIssuer = null;
        }
        analyticsEvents.trackEvent(authModel, eventName, brand, type, cardIssuer);
    }

    /**
     * A generic tracker: the caller supplies the event name, and the map holds only the base and
     * card keys.
     */
    public final void trackEvent(AuthModel authModel, String eventName, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent(eventName, cardParams(authModel, cardBrand, cardType, cardIssuer));
    }

    /**
     * interaction must be non-null and becomes Interactiontype; url may be null. It fills the same
     * keys as trackOtpReceivedInteraction and differs only in the event name.
     */
    public final void trackOtpCardInteraction(AuthModel authModel, String interaction, String url, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        Map cardParams = cardParams(authModel, cardBrand, cardType, cardIssuer);
        cardParams.put("Interactiontype", interaction);
        cardParams.put("URL", url);
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("OTPCardInteraction", cardParams);
    }

    public final void trackOtpReceivedInteraction(AuthModel authModel, String url, String interactionType, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(interactionType, "interactionType");
        Map cardParams = cardParams(authModel, cardBrand, cardType, cardIssuer);
        cardParams.put("Interactiontype", interactionType);
        cardParams.put("URL", url);
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("OTPReceivedInteraction", cardParams);
    }

    /**
     * Logs the base and card keys plus URL, which may be null, as OTPCardDisplayed;
     * trackOtpReceivedDisplay below builds the same map under a different event name.
     */
    public final void trackOtpCardDisplayed(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map cardParams = cardParams(authModel, cardBrand, cardType, cardIssuer);
        cardParams.put("URL", url);
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("OTPCardDisplayed", cardParams);
    }

    public final void trackOtpReceivedDisplay(AuthModel authModel, String url, String cardBrand, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map cardParams = cardParams(authModel, cardBrand, cardType, cardIssuer);
        cardParams.put("URL", url);
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("OTPReceivedDisplay", cardParams);
    }

    /**
     * All three card keys are always written, even when null. Downstream maps therefore always
     * hold cardBrand, cardType and cardIssuer, unlike trackPaymentAttempted, which writes them
     * only when a saved card is given.
     */
    private final HashMap<String, Object> cardParams(AuthModel authModel, String cardBrand, String cardType, String cardIssuer) {
        HashMap<String, Object> baseParams = baseParams(authModel);
        Map<String, Object> map = baseParams;
        map.put("cardBrand", cardBrand);
        map.put("cardType", cardType);
        map.put("cardIssuer", cardIssuer);
        return baseParams;
    }

    /**
     * A null binInfo logs nothing at all. Otherwise Interactiontype is "goback" when goBack is
     * true and "continue" when it is false.
     */
    public static void trackPayConfirmMessageInteraction(AuthModel authModel, BinInfo binInfo, boolean goBack) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        if (binInfo != null) {
            Map<String, Object> cardBinParams = INSTANCE.cardBinParams(authModel, binInfo);
            if (goBack) {
                cardBinParams.put("Interactiontype", "goback");
            } else {
                cardBinParams.put("Interactiontype", "continue");
            }
            EventLogger.Companion logger = EventLogger.COMPANION;
            EventLogger.Companion.logEvent("PayConfirmMessageInteraction", cardBinParams);
        }
    }

    /**
     * Logs the base parameters only, with no card data; trackCardSaveInitiated and trackCardSaved
     * below follow the same pattern with their own event names.
     */
    public final void trackAddCardCvvPay(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("AddCardCVVpay", baseParams(authModel));
    }

    public final void trackCardSaveInitiated(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("CardSaveInitiated", baseParams(authModel));
    }

    public final void trackCardSaved(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("CardSaved", baseParams(authModel));
    }

    /**
     * Brand, type and issuer come from the saved card, and its token is stored under cardAlias,
     * the same key the delete-card events use for the token.
     */
    public final void trackSavedCardSelected(AuthModel authModel, boolean sfaEligible, boolean sfaEnrolled, SavedCardDetails savedCardDetails) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(savedCardDetails, "savedCard");
        Map cardParams = cardParams(authModel, savedCardDetails.getCardBrand(), savedCardDetails.getCardType(), savedCardDetails.getCardIssuer());
        cardParams.put("cardAlias", savedCardDetails.getCardToken());
        cardParams.put("sfaEligible", Boolean.valueOf(sfaEligible));
        cardParams.put("sfaEnrolled", Boolean.valueOf(sfaEnrolled));
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("savedCardSelected", cardParams);
    }

    /**
     * Counting authModel as bit 1, savedCardDetails is the seventh parameter, bit 64, so that bit
     * makes the card details null and leaves the four card keys out.
     */
    public static void trackPaymentAttempted$default(AnalyticsEvents analyticsEvents, AuthModel authModel, boolean sfaEnrol, boolean savedCard, boolean sfaPay, ConsentType consentType, boolean primaryAttempt, SavedCardDetails savedCardDetails, int mask) {
        // Set bits in mask mark arguments that take their default value.
        if ((mask & 64) != 0) {
            savedCardDetails = null;
        }
        analyticsEvents.trackPaymentAttempted(authModel, sfaEnrol, savedCard, sfaPay, consentType, primaryAttempt, savedCardDetails);
    }

    /**
     * The card keys are added only when savedCardDetails is non-null. instrumentSubType follows
     * savedCard ("saved_card" when true, "add_card" when false) and does not depend on whether
     * details were passed. consentType is always stored, as null when absent.
     */
    public final void trackPaymentAttempted(AuthModel authModel, boolean sfaEnrol, boolean savedCard, boolean sfaPay, ConsentType consentType, boolean primaryAttempt, SavedCardDetails savedCardDetails) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map baseParams = baseParams(authModel);
        if (savedCardDetails != null) {
            baseParams.put("cardBrand", savedCardDetails.getCardBrand());
            baseParams.put("cardType", savedCardDetails.getCardType());
            baseParams.put("cardIssuer", savedCardDetails.getCardIssuer());
            baseParams.put("cardAlias", savedCardDetails.getCardToken());
        }
        baseParams.put("Instrumenttype", "card");
        if (!savedCard) {
            baseParams.put("instrumentSubType", "add_card");
        } else {
            baseParams.put("instrumentSubType", "saved_card");
        }
        baseParams.put("isSavedCard", Boolean.valueOf(savedCard));
        baseParams.put("isSfaEnrol", Boolean.valueOf(sfaEnrol));
        baseParams.put("isSfaPay", Boolean.valueOf(sfaPay));
        baseParams.put("consentType", consentType != null ? consentType.name() : null);
        baseParams.put("isPrimaryAttempt", Boolean.valueOf(primaryAttempt));
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("PaymentAttempted", baseParams);
    }

    /**
     * Counting authModel as bit 1, webhookTriggered is bit 8, and when that bit is set it defaults
     * to true.
     */
    public static void trackPaymentStatus$default(AnalyticsEvents analyticsEvents, AuthModel authModel, CardTransactionType cardTransactionType, PaymentStatus paymentStatus, boolean webhookTriggered, int mask) {
        // Set bits in mask mark arguments that take their default value.
        if ((mask & 8) != 0) {
            webhookTriggered = true;
        }
        analyticsEvents.trackPaymentStatus(authModel, cardTransactionType, paymentStatus, webhookTriggered);
    }

    /**
     * paymentStatus is stored as the lowercased enum name in the default locale. instrumentSubType
     * depends on the transaction type: ACS gives "saved_card", SAVE_CARD_AND_PAY gives "add_card",
     * and any other type adds no key.
     */
    public final void trackPaymentStatus(AuthModel authModel, CardTransactionType cardTransactionType, PaymentStatus paymentStatus, boolean webhookTriggered) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardTransactionType, "cardTransactionType");
        Intrinsics.checkNotNullParameter(paymentStatus, "paymentStatus");
        Map baseParams = baseParams(authModel);
        String name = paymentStatus.name();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        baseParams.put("paymentStatus", lowerCase);
        baseParams.put("Instrumenttype", "card");
        baseParams.put("webHooktriggered", Boolean.valueOf(webhookTriggered));
        switch (cardTransactionType) {
            case ACS:
                baseParams.put("instrumentSubType", "saved_card");
                break;
            case SAVE_CARD_AND_PAY:
                baseParams.put("instrumentSubType", "add_card");
                break;
            default:
                break;
        }
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("PaymentStatus", baseParams);
    }

    /**
     * The token is required and is stored under cardAlias; the success and error delete events
     * below use the same key.
     */
    public final void trackDeleteCardSelected(AuthModel authModel, String cardToken) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Map baseParams = baseParams(authModel);
        baseParams.put("cardAlias", cardToken);
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("DeleteCardSelected", baseParams);
    }

    public final void trackDeleteCardSuccess(AuthModel authModel, String cardToken) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Map baseParams = baseParams(authModel);
        baseParams.put("cardAlias", cardToken);
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("deleteCardSuccess", baseParams);
    }

    /**
     * statusMessage may be null and is stored as is next to the required card token.
     */
    public final void trackDeleteCardError(AuthModel authModel, String cardToken, String statusMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Map baseParams = baseParams(authModel);
        baseParams.put("cardAlias", cardToken);
        baseParams.put("statusMessage", statusMessage);
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("deleteCardError", baseParams);
    }

    /**
     * Both counts are boxed and stored unchanged, with no range check, so a zero or negative value
     * is logged as given.
     */
    public final void trackFetchSavedCardsSuccess(AuthModel authModel, int savedCardCount, int disabledCardCount) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map baseParams = baseParams(authModel);
        baseParams.put("savedCardCount", Integer.valueOf(savedCardCount));
        baseParams.put("disabledCardCount", Integer.valueOf(disabledCardCount));
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("fetch_saved_cards_success", baseParams);
    }

    /**
     * statusMessage is stored even when null, so the key is always present on this error event.
     */
    public final void trackFetchSavedCardsError(AuthModel authModel, String statusMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map baseParams = baseParams(authModel);
        baseParams.put("statusMessage", statusMessage);
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("fetch_saved_cards_error", baseParams);
    }

    public final void trackFetchSavedCardAndPayUrlSuccess(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("fetch_saved_card_and_pay_url_success", baseParams(authModel));
    }

    /**
     * Error counterpart of the saved-card-and-pay URL fetch; the map is the base parameters plus
     * statusMessage.
     */
    public final void trackFetchSavedCardAndPayUrlError(AuthModel authModel, String statusMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventLogger.Companion logger = EventLogger.COMPANION;
        Map baseParams = baseParams(authModel);
        baseParams.put("statusMessage", statusMessage);
        AnalyticsState state = AnalyticsState.INSTANCE;
        EventLogger.Companion.logEvent("fetch_saved_card_and_pay_url_error", baseParams);
    }

    /**
     * Marks the start of the ACS URL fetch; the success and error events below carry the same base
     * parameters, and the error event adds statusMessage.
     */
    public final void trackFetchAcsUrlInit(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("fetch_acs_url_init", baseParams(authModel));
    }

    public final void trackFetchAcsUrlSuccess(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventLogger.Companion logger = EventLogger.COMPANION;
        EventLogger.Companion.logEvent("fetch_acs_url_success", baseParams(authModel));
    }

    public final void trackFetchAcsUrlError(AuthModel authModel, String statusMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        EventLogger.Companion logger = EventLogger.COMPANION;
        Map baseParams = baseParams(authModel);
        baseParams.put("statusMessage", statusMessage);
        AnalyticsState state = AnalyticsState.INSTANCE;
        EventLogger.Companion.logEvent("fetch_acs_url_error", baseParams);
    }
}
