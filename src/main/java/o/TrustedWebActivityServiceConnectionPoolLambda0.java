/*
 * Forwards a view click to onSendOtpClick on the WalletCredentialInputFragment captured at
 * construction; the clicked view is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.wallets.WalletCredentialInputFragment;

public final class TrustedWebActivityServiceConnectionPoolLambda0 implements View.OnClickListener {
    public final WalletCredentialInputFragment fragment;

    public TrustedWebActivityServiceConnectionPoolLambda0(WalletCredentialInputFragment walletCredentialInputFragment) {
        this.fragment = walletCredentialInputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.onSendOtpClick();
    }
}
