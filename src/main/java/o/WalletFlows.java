package o;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.alralin.ui.wallets.WalletLinkActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static facade: each method checks its required arguments, then forwards to the wallet SDK or
 * starts an activity.
 */
public final class WalletFlows {
    public static final WalletFlows INSTANCE = new WalletFlows();

    private WalletFlows() {
    }

    /**
     * The list is not checked and is passed on as given.
     */
    public static void pay(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, List<String> list) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        AlraLin.getWallet().pay(activity, requestCode, base64Request, checksum, wallet, list);
    }

    public static void link(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, boolean isFullScreenMode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // The wallet is checked above first, since a switch on a null enum throws
        // NullPointerException.
        switch (wallet) {
            // These four wallets link through WalletLinkActivity, whose result comes back to the
            // activity under requestCode. isFullScreenMode only affects them.
            case PAYTM:
            case MOBIKWIK:
            case PHONEPE:
            case ALRALIN:
                WalletLinkActivity.Companion linkHelper = WalletLinkActivity.Companion;
                activity.startActivityForResult(WalletLinkActivity.Companion.newIntent(activity, wallet, base64Request, checksum, isFullScreenMode), requestCode);
                return;
            default:
                // All other wallets link through the SDK, which is not given isFullScreenMode.
                AlraLin.getWallet().link(activity, requestCode, base64Request, checksum, wallet);
                return;
        }
    }

    /**
     * No activity is involved; the outcome is delivered only through unlinkWalletListener.
     */
    public static void unlink(String base64Request, String checksum, Wallet wallet, ResponseListener<UnlinkResult> unlinkWalletListener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(unlinkWalletListener, "unlinkWalletListener");
        AlraLin.getWallet().unlink(base64Request, checksum, wallet, unlinkWalletListener);
    }

    /**
     * The amount and list are forwarded unchecked. The listener is required, unlike in pay.
     */
    public static void payOrAutoDebit(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, double amount, List<String> list, ResponseListener<PaymentResult> autoDebitListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(autoDebitListener, "autoDebitListener");
        AlraLin.getWallet().payOrAutoDebit(activity, requestCode, base64Request, checksum, wallet, amount, list, autoDebitListener);
    }

    public static void fetchWalletDetails(String base64Request, String checksum, Wallet wallet, ResponseListener<WalletDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlraLin.getWallet().fetchWalletDetails(base64Request, checksum, wallet, listener);
    }

    public static void onboard(Activity activity, int requestCode, String base64Request, String checksum, DreamXWalletInfo dreamXWalletInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        WalletOnboardingActivity.Companion onboardingHelper = WalletOnboardingActivity.Companion;
        // The onboarding result returns to the activity under requestCode.
        activity.startActivityForResult(WalletOnboardingActivity.Companion.newIntent(activity, base64Request, checksum, dreamXWalletInfo), requestCode);
    }
}
