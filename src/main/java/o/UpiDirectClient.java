/*
 * Singleton facade over the SDK's UPI direct object. Each method null-checks its non-primitive
 * arguments and then forwards them unchanged, in the same order. Results reach the caller through
 * the response listener or through the activity and request code passed in. The facade holds no
 * state of its own.
 */
package o;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UserAccountResponse;
import com.alralin.nonui.AlraLin;
import kotlin.jvm.internal.Intrinsics;

public final class UpiDirectClient {
    public static final UpiDirectClient INSTANCE = new UpiDirectClient();

    private UpiDirectClient() {
    }

    /**
     * All four arguments must be non-null. The Boolean outcome is delivered through the listener
     * rather than returned.
     */
    public static void initiate(String merchantKey, String accountKey, String merchantCustomerId, ResponseListener<Boolean> responseListener) {
        Intrinsics.checkNotNullParameter(merchantKey, "merchantKey");
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        Intrinsics.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        AlraLin.getUpiDirect().initiate(merchantKey, accountKey, merchantCustomerId, responseListener);
    }

    /**
     * The encoded request and checksum are forwarded untouched, and the account list arrives
     * through the listener.
     */
    public static void getUserAccounts(FragmentActivity activity, String base64Request, String checksum, ResponseListener<UserAccountResponse> responseListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        AlraLin.getUpiDirect().getUserAccounts(activity, base64Request, checksum, responseListener);
    }

    /**
     * Only the object arguments are checked; the int request code goes straight to the SDK.
     */
    public static void onboardUser(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AlraLin.getUpiDirect().onboardUser(activity, requestCode, base64Request, checksum);
    }

    /**
     * Every String argument is null-checked before any SDK call, so one missing field stops the
     * whole payment. The final boolean is passed through unchanged.
     */
    public static void pay(Activity activity, int requestCode, String base64Request, String checksum, String accountRefId, String ifsc, String bankName, String bankCode, String accountType, String deviceFingerPrint, String customerMobileNumber, String bankAccountUniqueId, String maskedAccountNumber, String mpinLength, String mpinSet, String isPrimary, String otpLength, String atmPinLength, String vpa, boolean z) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(accountRefId, "accountRefId");
        // This check and the one for vpa carry an empty parameter name, so their null failures do
        // not name the argument.
        Intrinsics.checkNotNullParameter(ifsc, "");
        Intrinsics.checkNotNullParameter(bankName, "bankName");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        Intrinsics.checkNotNullParameter(deviceFingerPrint, "deviceFingerPrint");
        Intrinsics.checkNotNullParameter(customerMobileNumber, "customerMobileNumber");
        Intrinsics.checkNotNullParameter(bankAccountUniqueId, "bankAccountUniqueId");
        Intrinsics.checkNotNullParameter(maskedAccountNumber, "maskedAccountNumber");
        Intrinsics.checkNotNullParameter(mpinLength, "mpinLength");
        Intrinsics.checkNotNullParameter(mpinSet, "mpinSet");
        Intrinsics.checkNotNullParameter(isPrimary, "isPrimary");
        Intrinsics.checkNotNullParameter(otpLength, "otpLength");
        Intrinsics.checkNotNullParameter(atmPinLength, "atmPinLength");
        Intrinsics.checkNotNullParameter(vpa, "");
        AlraLin.getUpiDirect().pay(activity, requestCode, base64Request, checksum, accountRefId, ifsc, bankName, bankCode, accountType, deviceFingerPrint, customerMobileNumber, bankAccountUniqueId, maskedAccountNumber, mpinLength, mpinSet, isPrimary, otpLength, atmPinLength, vpa, z);
    }

    /**
     * Same checks and forwarding as onboardUser, but aimed at the SDK's manage entry point.
     */
    public static void manage(Activity activity, int requestCode, String base64Request, String checksum) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        AlraLin.getUpiDirect().manage(activity, requestCode, base64Request, checksum);
    }

    /**
     * No arguments, so the call goes straight to the SDK.
     */
    public static void terminate() {
        AlraLin.getUpiDirect().terminate();
    }
}
