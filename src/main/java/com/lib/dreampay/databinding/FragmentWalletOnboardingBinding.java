/*
 * Wraps the inflated OTP screen layout and holds its OTP text field and two buttons as typed
 * fields. Both inflate overloads end in bind, which looks up the three children by ID in a fixed
 * order. It either returns a complete binding or throws naming the first child it could not find,
 * and the stored root is whatever view bind was given.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/** View binding of fragment_wallet_onboarding (the OTP step of wallet onboarding). */
public final class FragmentWalletOnboardingBinding implements ViewBinding {
    private final View rootView;
    public final EditText otpInput;
    public final Button submitButton;
    public final Button resendButton;

    private FragmentWalletOnboardingBinding(View rootView, EditText otpInput, Button submitButton, Button resendButton) {
        this.rootView = rootView;
        this.otpInput = otpInput;
        this.submitButton = submitButton;
        this.resendButton = resendButton;
    }

    public static FragmentWalletOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * root itself when asked; attachToParent true therefore needs a non-null parent.
     */
    public static FragmentWalletOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallet_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWalletOnboardingBinding bind(View view) {
        // id is reassigned before each lookup so that, when a lookup returns null, the throw below
        // names that view; e.g. a layout lacking submit_button leaves id at R.id.submit_button.
        int id = R.id.otp_input;
        EditText otpInput = ViewBindings.findChildViewById(view, id);
        if (otpInput != null) {
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton != null) {
                id = R.id.resend_button;
                Button resendButton = ViewBindings.findChildViewById(view, id);
                if (resendButton != null) {
                    return new FragmentWalletOnboardingBinding(view, otpInput, submitButton, resendButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }
}
