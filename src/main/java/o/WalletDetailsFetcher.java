/*
 * Adds to CompletionCallback one wallet-details request taking a token, service URL and wallet
 * info, answered through a listener.
 */
package o;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.WalletDetails;

public interface WalletDetailsFetcher extends CompletionCallback {
    void fetchWalletDetails(String token, String serviceURL, DreamXWalletInfo dreamXWalletInfo, ResponseListener<WalletDetails> responseListener);
}
