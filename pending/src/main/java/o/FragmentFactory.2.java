/*
 * Builds the payment screens and bottom sheets for the UPI, card, wallet, pay-later and
 * wallet-onboarding flows, with one static builder per screen. Each builder except
 * createRetryBottomSheet creates a new instance and attaches one FragmentArguments object through
 * setArgs before returning it. Reference parameters that a screen requires first go through
 * Intrinsics.checkNotNullParameter, so a null fails with an exception before anything is built.
 * Primitives and the parameters meant to be nullable skip that check. No builder reads or writes a
 * field, so the builders share no state and need no call order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.TokenizationEnforceData;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiCollectAvailability;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.ui.ActionBottomSheet;
import com.alralin.ui.ActionMode;
import com.alralin.ui.bottomsheets.DPayBottomSheet;
import com.alralin.ui.bottomsheets.LoadingBottomSheet;
import com.alralin.ui.bottomsheets.TokenisationBottomSheet;
import com.alralin.ui.card.AddCardFragment;
import com.alralin.ui.card.CvvFragment;
import com.alralin.ui.onboarding.CreateWalletSuccessFragment;
import com.alralin.ui.onboarding.CreatingWalletFragment;
import com.alralin.ui.onboarding.RetryBottomSheet;
import com.alralin.ui.onboarding.WalletOnboardingFragment;
import com.alralin.ui.paylater.PayLaterCredentialInputFragment;
import com.alralin.ui.paylater.PayLaterVerifyInputFragment;
import com.alralin.ui.upi.UPICollectFragment;
import com.alralin.ui.upi.UPIIntentFragment;
import com.alralin.ui.wallets.WalletCredentialInputFragment;
import com.alralin.ui.wallets.WalletVerifyInputFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static builders. Each builder creates a new fragment or sheet and hands it
 * one arguments object through setArgs.
 */
public final class FragmentFactory {
    /**
     * All builders are static, so INSTANCE carries no state and exists only as a shared reference.
     */
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    /**
     * Private, so INSTANCE is the only FragmentFactory that can exist, and callers reach the
     * builders statically.
     */
    private FragmentFactory() {
    }

    /**
     * Builds the UPI collect screen. base64Request and checksum lead the argument list here, as in
     * most builders. An empty string passes the checks, and only null is rejected.
     */
    public static UPICollectFragment createUpiCollectFragment(String base64Request,
            String checksum,
            UpiCollectAvailability upiCollectAvailability,
            int statusBarColor) {
        // Every non-primitive required argument goes to setBackgroundTintList.Instrument with its
        // own name before the fragment exists. statusBarColor is an int and is not passed.
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(upiCollectAvailability, "upiCollectAvailability");
        // Created only after the three checks pass, so a null argument never leaves a
        // half-configured fragment behind.
        UPICollectFragment fragment = new UPICollectFragment();
        // The arguments are attached before the fragment is returned, so the caller receives it
        // already configured. statusBarColor is forwarded as given, with no range check.
        fragment.setArgs(new FragmentArguments.UPICollectFragmentArguments(base64Request, checksum,
                upiCollectAvailability, statusBarColor));
        return fragment;
    }

    /**
     * Same flow as createUpiCollectFragment, with the app list inserted third. An empty list
     * passes the check, and only a null list is rejected.
     */
    public static UPIIntentFragment createUpiIntentFragment(String base64Request,
            String checksum,
            ArrayList<UpiApp> upiEnabledApps,
            UpiCollectAvailability upiCollectAvailability,
            int statusBarColor) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        // upiEnabledApps is handed over as the same list reference. Later changes to the caller's
        // list reach the arguments.
        Intrinsics.checkNotNullParameter(upiEnabledApps, "upiEnabledApps");
        Intrinsics.checkNotNullParameter(upiCollectAvailability, "upiCollectAvailability");
        UPIIntentFragment fragment = new UPIIntentFragment();
        fragment.setArgs(new FragmentArguments.UPIIntentFragmentArguments(base64Request, checksum, upiEnabledApps,
                upiCollectAvailability, statusBarColor));
        return fragment;
    }

    /**
     * The wallet and isDisclaimer travel with the usual request pair. wallet is checked first, so
     * a null wallet is the one reported even when the strings are also null.
     */
    public static WalletCredentialInputFragment createWalletCredentialInputFragment(
            Wallet wallet,
            String base64Request,
            String checksum,
            boolean isDisclaimer) {
        // isDisclaimer is a primitive and bypasses the Instrument calls.
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        WalletCredentialInputFragment fragment = new WalletCredentialInputFragment();
        fragment.setArgs(new FragmentArguments.WalletCredentialInputFragmentArguments(wallet, base64Request, checksum,
                isDisclaimer));
        return fragment;
    }

    /**
     * All five references are required, so mobileNumber and validateToken must be present as
     * strings, though empty values still pass.
     */
    public static WalletVerifyInputFragment createWalletVerifyInputFragment(Wallet wallet,
            String base64Request,
            String checksum,
            String mobileNumber,
            String validateToken) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(validateToken, "validateToken");
        WalletVerifyInputFragment fragment = new WalletVerifyInputFragment();
        fragment.setArgs(new FragmentArguments.WalletVerifyInputFragmentArguments(wallet, base64Request, checksum,
                mobileNumber, validateToken));
        return fragment;
    }

    /**
     * cardToken is checked here, while statusBarColor goes through unchecked.
     */
    public static CvvFragment createCvvFragment(String base64Request,
            String checksum,
            int statusBarColor,
            String cardToken) {
        // The checks run in parameter order and skip statusBarColor. If base64Request and
        // cardToken are both null, the exception names base64Request.
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        CvvFragment fragment = new CvvFragment();
        fragment.setArgs(new FragmentArguments.CvvFragmentArguments(base64Request, checksum, statusBarColor,
                cardToken));
        return fragment;
    }

    /**
     * Variant for callers that have no status bar colour. createAddCardFragmentWithValue is the
     * other variant.
     */
    public static AddCardFragment createAddCardFragment(String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AddCardFragment fragment = new AddCardFragment();
        // Differs from the variant below only by the leading 1 and by passing null instead of a
        // status bar colour.
        fragment.setArgs(new FragmentArguments.AddCardFragmentArguments(1, base64Request, checksum, null));
        return fragment;
    }

    /**
     * With a colour of 0 the arguments still receive Integer 0, not null, so a zero colour stays
     * distinct from the missing colour that createAddCardFragment passes.
     */
    public static AddCardFragment createAddCardFragmentWithValue(String base64Request,
            String checksum,
            int statusBarColor) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AddCardFragment fragment = new AddCardFragment();
        // The colour is boxed because the arguments slot also takes null, as in
        // createAddCardFragment.
        fragment.setArgs(new FragmentArguments.AddCardFragmentArguments(2, base64Request, checksum,
                Integer.valueOf(statusBarColor)));
        return fragment;
    }

    /**
     * Builds a dialog-style sheet from four required strings, and empty strings pass. The colour
     * sits third in the arguments, matching its parameter position.
     */
    public static DPayBottomSheet createDPayBottomSheet(String title,
            String message,
            int positiveTextColor,
            String primaryTitle,
            String secondaryTitle) {
        // positiveTextColor is the only argument not passed to Instrument.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(primaryTitle, "primaryTitle");
        Intrinsics.checkNotNullParameter(secondaryTitle, "secondaryTitle");
        DPayBottomSheet bottomSheet = new DPayBottomSheet();
        bottomSheet.setArgs(new FragmentArguments.DPayBottomSheetArguments(title, message, positiveTextColor,
                primaryTitle, secondaryTitle));
        return bottomSheet;
    }

    /**
     * Unlike the other builders, this one does not construct the sheet itself. It unpacks
     * enforceData into four values and delegates to buildTokenisationBottomSheet.
     */
    public static TokenisationBottomSheet createTokenisationBottomSheet(
            TokenizationEnforceData enforceData,
            ConsentType consentType,
            CardConsentFlowEnum consentFlowEnum) {
        // These calls come before enforceData's getters run in the return statement below.
        Intrinsics.checkNotNullParameter(enforceData, "enforceData");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        // The values returned by the enforceData getters are not checked, so a null header, list
        // or icon URL reaches the arguments as it is.
        Intrinsics.checkNotNullParameter(consentFlowEnum, "consentFlowEnum");
        // This entry point always passes isEnforced as true.
        return buildTokenisationBottomSheet(enforceData.getHeaderText(),
                enforceData.getLongMessages(), enforceData.getBulletPointers(),
                enforceData.getIconUrl(), consentType, true, consentFlowEnum);
    }

    /**
     * Private and unchecked. It trusts its caller to have passed every value through Instrument
     * already.
     */
    private static TokenisationBottomSheet buildTokenisationBottomSheet(String headerText,
            List<String> longMessages,
            List<String> bulletPointers,
            String iconUrl,
            ConsentType consentType,
            boolean isEnforced,
            CardConsentFlowEnum consentFlowEnum) {
        // The only caller in this class is createTokenisationBottomSheet, so isEnforced is true in
        // every call made here.
        TokenisationBottomSheet bottomSheet = new TokenisationBottomSheet();
        bottomSheet.setArgs(new FragmentArguments.TokenisationBottomSheetArguments(headerText, longMessages,
                bulletPointers, iconUrl, consentType, isEnforced, consentFlowEnum));
        return bottomSheet;
    }

    /**
     * Only actionMode is passed to Instrument. All text and list arguments may reach the arguments
     * object as null.
     */
    public static ActionBottomSheet createActionBottomSheet(int statusBarColor,
            ActionMode actionMode,
            String description,
            String tag,
            ArrayList<String> tooltipText,
            ArrayList<String> promoCoupon,
            String title,
            String message,
            String heading,
            String text) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        ActionBottomSheet bottomSheet = new ActionBottomSheet();
        // statusBarColor and actionMode come first, then the eight optional values in parameter
        // order. The two lists are handed over as the caller's references.
        bottomSheet.setArgs(new FragmentArguments.ActionBottomSheetArguments(statusBarColor, actionMode,
                description, tag, tooltipText, promoCoupon, title, message, heading, text));
        return bottomSheet;
    }

    /**
     * payLaterName is required, but tagTitle is never checked, so the arguments may hold a null
     * list.
     */
    public static PayLaterCredentialInputFragment createPayLaterCredentialInputFragment(
            String base64Request,
            String checksum,
            String payLaterName,
            ArrayList<String> tagTitle) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(payLaterName, "payLaterName");
        PayLaterCredentialInputFragment fragment = new PayLaterCredentialInputFragment();
        fragment.setArgs(new FragmentArguments.PayLaterCredentialInputFragmentArguments(base64Request, checksum,
                payLaterName, tagTitle));
        return fragment;
    }

    /**
     * All six strings are checked in parameter order, so dueDate must be non-null even though it
     * is passed through as plain text.
     */
    public static PayLaterVerifyInputFragment createPayLaterVerifyInputFragment(String base64Request,
            String checksum,
            String payLaterName,
            String mobileNumber,
            String transactionRefNo,
            String dueDate) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(payLaterName, "payLaterName");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(dueDate, "dueDate");
        PayLaterVerifyInputFragment fragment = new PayLaterVerifyInputFragment();
        // The arguments keep the parameter order: the request pair, then payLaterName,
        // mobileNumber, transactionRefNo and dueDate.
        fragment.setArgs(new FragmentArguments.PayLaterVerifyInputFragmentArguments(base64Request, checksum,
                payLaterName, mobileNumber, transactionRefNo, dueDate));
        return fragment;
    }

    /**
     * Onboarding takes the same wallet info object that createCreateWalletSuccessFragment needs,
     * and both builders reject it when it is null.
     */
    public static WalletOnboardingFragment createWalletOnboardingFragment(String base64Request,
            String checksum,
            DreamXWalletInfo dreamXWalletInfo) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        WalletOnboardingFragment fragment = new WalletOnboardingFragment();
        fragment.setArgs(new FragmentArguments.WalletOnboardingArguments(base64Request, checksum,
                dreamXWalletInfo));
        return fragment;
    }

    /**
     * Takes WalletDetails instead of the wallet info. It is required here, though
     * createCreateWalletSuccessFragment accepts it as null.
     */
    public static CreatingWalletFragment createCreatingWalletFragment(String base64Request,
            String checksum,
            WalletDetails walletDetails,
            boolean isDisclaimer) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(walletDetails, "walletDetails");
        CreatingWalletFragment fragment = new CreatingWalletFragment();
        fragment.setArgs(new FragmentArguments.CreatingWalletFragmentArguments(base64Request, checksum,
                walletDetails, isDisclaimer));
        return fragment;
    }

    /**
     * Unlike the other wallet builders, this one takes no checksum. paymentResult and
     * walletDetails are not passed to Instrument.
     */
    public static CreateWalletSuccessFragment createCreateWalletSuccessFragment(String base64Request,
            PaymentResult paymentResult,
            WalletDetails walletDetails,
            DreamXWalletInfo dreamXWalletInfo) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        CreateWalletSuccessFragment fragment = new CreateWalletSuccessFragment();
        // The arguments begin with base64Request and paymentResult and have no checksum slot.
        fragment.setArgs(new FragmentArguments.CreateWalletSuccessFragmentArguments(base64Request, paymentResult,
                walletDetails, dreamXWalletInfo));
        return fragment;
    }

    /**
     * Takes no arguments, so setArgs is never called.
     */
    public static RetryBottomSheet createRetryBottomSheet() {
        // Returns a new sheet on every call, and nothing is cached.
        return new RetryBottomSheet();
    }

    /**
     * title and progress are not passed to Instrument.
     */
    public static LoadingBottomSheet createLoadingBottomSheet(String title, String progress) {
        // Both strings go through unchecked, so a call with two nulls still produces a sheet.
        LoadingBottomSheet bottomSheet = new LoadingBottomSheet();
        bottomSheet.setArgs(new FragmentArguments.LoadingBottomSheetArguments(title, progress));
        return bottomSheet;
    }
}
