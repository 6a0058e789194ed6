package o;

import android.view.View;

import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

/**
 * Click listener that forwards every click to the fragment's openStore, whatever the view.
 */
public final class OpenStoreClickListener implements View.OnClickListener {
    public final CreateWalletSuccessFragment fragment;

    public OpenStoreClickListener(CreateWalletSuccessFragment createWalletSuccessFragment) {
        this.fragment = createWalletSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openStore();
    }
}
