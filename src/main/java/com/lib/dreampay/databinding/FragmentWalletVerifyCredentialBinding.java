/*
 * Binds the credential-verification layout by looking up eight child views by ID and keeping them
 * as public final fields next to the root, which getRoot returns typed as a View. Both inflate
 * overloads inflate the layout resource and hand its root to bind, so a binding instance exists
 * only for a layout whose required children were all found. The root itself must be a
 * LinearLayout, because bind casts it after the lookups.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

/**
 * Binds fragment_wallet_verify_credential (wallet link, step two): the OTP field, resend countdown and verify button.
 */
public final class FragmentWalletVerifyCredentialBinding implements ViewBinding {
    /**
     * Kept as the LinearLayout it was cast to in bind; callers reach it only through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView mobileNumberText;
    public final TextInputLayout otpInputLayout;
    public final Button resendButton;
    public final Button verifyButton;
    public final Button changeNumberButton;
    public final LinearLayout countdownContainer;
    public final TextView countdownText;
    public final ProgressBar progressBar;

    private FragmentWalletVerifyCredentialBinding(LinearLayout rootView, TextView mobileNumberText, TextInputLayout otpInputLayout, Button resendButton, Button verifyButton, Button changeNumberButton, LinearLayout countdownContainer, TextView countdownText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.mobileNumberText = mobileNumberText;
        this.otpInputLayout = otpInputLayout;
        this.resendButton = resendButton;
        this.verifyButton = verifyButton;
        this.changeNumberButton = changeNumberButton;
        this.countdownContainer = countdownContainer;
        this.countdownText = countdownText;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentWalletVerifyCredentialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent, when given, only supplies layout params, then adds
     * the root manually; attachToParent true needs a non-null parent, since addView is called on
     * it directly.
     */
    public static FragmentWalletVerifyCredentialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallet_verify_credential, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static FragmentWalletVerifyCredentialBinding bind(View rootView) {
        int id;
        // A labelled block: each failed lookup breaks out of it with id still holding that
        // lookup's resource ID and falls through to the throw, while full success returns from
        // inside. The lookups run in field order, so with both resendButton and verifyButton
        // absent the message names resendButton.
        missingId: {
            id = R.id.mobileNumberText;
            TextView mobileNumberText = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberText == null) {
                break missingId;
            }
            id = R.id.otpInputLayout;
            TextInputLayout otpInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (otpInputLayout == null) {
                break missingId;
            }
            id = R.id.resendButton;
            Button resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }
            id = R.id.verifyButton;
            Button verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }
            id = R.id.changeNumberButton;
            Button changeNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (changeNumberButton == null) {
                break missingId;
            }
            id = R.id.countdownContainer;
            LinearLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
            if (countdownContainer == null) {
                break missingId;
            }
            id = R.id.countdownText;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The cast is reached only after all eight lookups succeed, so a root of another type
            // fails here with ClassCastException rather than with the missing-view message.
            return new FragmentWalletVerifyCredentialBinding((LinearLayout) rootView, mobileNumberText, otpInputLayout, resendButton, verifyButton, changeNumberButton, countdownContainer, countdownText, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
