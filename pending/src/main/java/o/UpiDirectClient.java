package o;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UserAccountResponse;
import com.alralin.nonui.AlraLin;

public final class UpiDirectClient {
    public static final UpiDirectClient INSTANCE = new UpiDirectClient();

    private UpiDirectClient() {
    }

    public static void initiate(String merchantKey, String accountKey, String merchantCustomerId, ResponseListener<Boolean> responseListener) {
        Checks.checkNotNullParameter(merchantKey, "merchantKey");
        Checks.checkNotNullParameter(accountKey, "accountKey");
        Checks.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
        Checks.checkNotNullParameter(responseListener, "responseListener");
        AlraLin.getUpiDirect().initiate(merchantKey, accountKey, merchantCustomerId, responseListener);
    }

    public static void getUserAccounts(FragmentActivity activity, String base64Request, String checksum, ResponseListener<UserAccountResponse> responseListener) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(base64Request, "base64Request");
        Checks.checkNotNullParameter(checksum, "checksum");
        Checks.checkNotNullParameter(responseListener, "responseListener");
        AlraLin.getUpiDirect().getUserAccounts(activity, base64Request, checksum, responseListener);
    }

    public static void onboardUser(Activity activity, int requestCode, String base64Request, String checksum) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(base64Request, "base64Request");
        Checks.checkNotNullParameter(checksum, "checksum");
        AlraLin.getUpiDirect().onboardUser(activity, requestCode, base64Request, checksum);
    }

    public static void pay(Activity activity, int requestCode, String base64Request, String checksum, String accountRefId, String ifsc, String bankName, String bankCode, String accountType, String deviceFingerPrint, String customerMobileNumber, String bankAccountUniqueId, String maskedAccountNumber, String mpinLength, String mpinSet, String isPrimary, String otpLength, String atmPinLength, String vpa, boolean z) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(base64Request, "base64Request");
        Checks.checkNotNullParameter(checksum, "checksum");
        Checks.checkNotNullParameter(accountRefId, "accountRefId");
        Checks.checkNotNullParameter(ifsc, "");
        Checks.checkNotNullParameter(bankName, "bankName");
        Checks.checkNotNullParameter(bankCode, "bankCode");
        Checks.checkNotNullParameter(accountType, "accountType");
        Checks.checkNotNullParameter(deviceFingerPrint, "deviceFingerPrint");
        Checks.checkNotNullParameter(customerMobileNumber, "customerMobileNumber");
        Checks.checkNotNullParameter(bankAccountUniqueId, "bankAccountUniqueId");
        Checks.checkNotNullParameter(maskedAccountNumber, "maskedAccountNumber");
        Checks.checkNotNullParameter(mpinLength, "mpinLength");
        Checks.checkNotNullParameter(mpinSet, "mpinSet");
        Checks.checkNotNullParameter(isPrimary, "isPrimary");
        Checks.checkNotNullParameter(otpLength, "otpLength");
        Checks.checkNotNullParameter(atmPinLength, "atmPinLength");
        Checks.checkNotNullParameter(vpa, "");
        AlraLin.getUpiDirect().pay(activity, requestCode, base64Request, checksum, accountRefId, ifsc, bankName, bankCode, accountType, deviceFingerPrint, customerMobileNumber, bankAccountUniqueId, maskedAccountNumber, mpinLength, mpinSet, isPrimary, otpLength, atmPinLength, vpa, z);
    }

    public static void manage(Activity activity, int requestCode, String base64Request, String checksum) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(base64Request, "base64Request");
        Checks.checkNotNullParameter(checksum, "checksum");
        AlraLin.getUpiDirect().manage(activity, requestCode, base64Request, checksum);
    }

    public static void terminate() {
        AlraLin.getUpiDirect().terminate();
    }
}
