/*
 * Contract for wallet operations that each take a client id and token: linking a wallet, fetching
 * details, paying, unlinking, and starting a flow with or without a message.
 */
package o;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

public interface WalletActions {
    void addWallet(Activity activity, int requestCode, String clientId, String token, DreamXWalletInfo dreamXWalletInfo);

    /**
     * Operations with a ResponseListener report their outcome through a listener typed by their
     * result, which is WalletDetails here.
     */
    void fetchWalletDetails(String clientId, String token, Wallet wallet, ResponseListener<WalletDetails> responseListener);

    void pay(Activity activity, int requestCode, String clientId, String token, Wallet wallet, double amount, String description, ResponseListener<PaymentResult> responseListener);

    void startFlow(Activity activity, int requestCode, String clientId, String token, Wallet wallet);

    void startFlowWithMessage(Activity activity, int requestCode, String clientId, String token, Wallet wallet, String message);

    /**
     * Unlinking needs no Activity or request code and reports an UnlinkResult through the
     * listener.
     */
    void unlinkWallet(String clientId, String token, Wallet wallet, ResponseListener<UnlinkResult> responseListener);
}
