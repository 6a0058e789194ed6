/*
 * Drives direct UPI payments through two routes. initiate, getUserAccounts and terminate pass work
 * to the shared UpiPaymentManager singleton, so they act on one common state; terminate resets it.
 * onboardUser, pay and manage instead launch UpiDirectActivity for a result, with the caller's
 * requestCode and a UpiDirectFlow value picking the screen. Each public method runs its reference
 * arguments through checkNotNull by name before doing any work.
 */
package com.alralin.nonui;

import static internal.ArgChecks.checkNotNull;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UserAccountResponse;
import com.alralin.upi.direct.UpiDirectActivity;
import com.alralin.upi.direct.UpiDirectFlow;

import o.UpiPaymentManager;

public final class UpiDirectOps {

    /**
     * The only instance, since the constructor is private; AlraLin hands out this same object from
     * getUpiDirect.
     */
    public static final UpiDirectOps INSTANCE = new UpiDirectOps();

    private UpiDirectOps() {
    }

    /**
     * Forwards all four values unchanged to UpiPaymentManager, and the outcome is reported through
     * the Boolean listener rather than returned.
     */
    public void initiate(@NonNull String merchantKey, @NonNull String accountKey,
                         @NonNull String merchantCustomerId,
                         @NonNull ResponseListener<Boolean> responseListener) {
        checkNotNull(merchantKey, "merchantKey");
        checkNotNull(accountKey, "accountKey");
        checkNotNull(merchantCustomerId, "merchantCustomerId");
        checkNotNull(responseListener, "responseListener");
        UpiPaymentManager.INSTANCE.initiate(merchantKey, accountKey, merchantCustomerId,
                responseListener);
    }

    /**
     * Needs a FragmentActivity rather than a plain Activity, because
     * UpiPaymentManager.getUserAccount takes one; the result comes back through the listener as a
     * UserAccountResponse.
     */
    public void getUserAccounts(@NonNull FragmentActivity activity,
                                @NonNull String base64Request, @NonNull String checksum,
                                @NonNull ResponseListener<UserAccountResponse> responseListener) {
        checkNotNull(activity, "activity");
        checkNotNull(base64Request, "base64Request");
        checkNotNull(checksum, "checksum");
        checkNotNull(responseListener, "responseListener");
        UpiPaymentManager.INSTANCE.getUserAccount(activity, base64Request, checksum,
                responseListener);
    }

    /**
     * The result goes to the caller's onActivityResult under the given requestCode, so that code
     * must differ from the others the caller uses.
     */
    public void onboardUser(@NonNull Activity activity, int requestCode,
                            @NonNull String base64Request, @NonNull String checksum) {
        checkNotNull(activity, "activity");
        checkNotNull(base64Request, "base64Request");
        checkNotNull(checksum, "checksum");
        // Mask 524280 leaves all sixteen account arguments at their defaults.
        activity.startActivityForResult(UpiDirectActivity.Companion.newIntent(activity,
                base64Request, checksum, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                UpiDirectFlow.ONBOARD), requestCode);
    }

    /**
     * Takes the account details as fifteen strings plus a flag, and launches the PAY flow with
     * them. The boolean isRegisteredWithSMS is a primitive, so it is the one value that gets no
     * null check.
     */
    public void pay(@NonNull Activity activity, int requestCode, @NonNull String base64Request,
                    @NonNull String checksum, @NonNull String accountRefId,
                    @NonNull String ifsc, @NonNull String bankName, @NonNull String bankCode,
                    @NonNull String accountType, @NonNull String deviceFingerPrint,
                    @NonNull String customerMobileNumber, @NonNull String bankAccountUniqueId,
                    @NonNull String maskedAccountNumber, @NonNull String mpinLength,
                    @NonNull String mpinSet, @NonNull String isPrimary,
                    @NonNull String otpLength, @NonNull String atmPinLength,
                    @NonNull String vpa, boolean isRegisteredWithSMS) {
        checkNotNull(activity, "activity");
        checkNotNull(base64Request, "base64Request");
        checkNotNull(checksum, "checksum");
        checkNotNull(accountRefId, "accountRefId");
        checkNotNull(ifsc, "ifsc");
        checkNotNull(bankName, "bankName");
        checkNotNull(bankCode, "bankCode");
        checkNotNull(accountType, "accountType");
        checkNotNull(deviceFingerPrint, "deviceFingerPrint");
        checkNotNull(customerMobileNumber, "customerMobileNumber");
        checkNotNull(bankAccountUniqueId, "bankAccountUniqueId");
        checkNotNull(maskedAccountNumber, "maskedAccountNumber");
        checkNotNull(mpinLength, "mpinLength");
        checkNotNull(mpinSet, "mpinSet");
        checkNotNull(isPrimary, "isPrimary");
        checkNotNull(otpLength, "otpLength");
        checkNotNull(atmPinLength, "atmPinLength");
        checkNotNull(vpa, "vpa");
        // newIntent takes its arguments by position, so this order must match its parameter list
        // exactly; swapping two strings such as ifsc and bankCode would still compile but hand
        // each value to the wrong field.
        activity.startActivityForResult(
                UpiDirectActivity.Companion.newIntent(activity, base64Request, checksum,
                        accountRefId, ifsc, bankName, bankCode, accountType, deviceFingerPrint,
                        customerMobileNumber, bankAccountUniqueId, maskedAccountNumber, mpinLength,
                        mpinSet, isPrimary, otpLength, atmPinLength, vpa, isRegisteredWithSMS,
                        UpiDirectFlow.PAY), requestCode);
    }

    /**
     * Same shape as onboardUser; only the MANAGE flow differs, and the caller tells the two
     * results apart by requestCode.
     */
    public void manage(@NonNull Activity activity, int requestCode, @NonNull String base64Request,
                       @NonNull String checksum) {
        checkNotNull(activity, "activity");
        checkNotNull(base64Request, "base64Request");
        checkNotNull(checksum, "checksum");
        // Mask 524280 leaves all sixteen account arguments at their defaults.
        activity.startActivityForResult(UpiDirectActivity.Companion.newIntent(activity,
                base64Request, checksum, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                UpiDirectFlow.MANAGE), requestCode);
    }

    /**
     * Takes no arguments and does no checks; it resets the manager that initiate and
     * getUserAccounts share.
     */
    public void terminate() {
        UpiPaymentManager.INSTANCE.reset();
    }
}
