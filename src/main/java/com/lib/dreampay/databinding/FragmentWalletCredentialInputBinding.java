/*
 * View binding for a credential-entry layout with a LinearLayout root. Eight views are found by id
 * in a fixed order and stored in public fields. A second set of fields holds five of the same view
 * objects under other names, so code using either set reaches the same views. inflate builds the
 * layout and passes its root to bind.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lib.dreampay.R;

/**
 * Binds fragment_wallet_credential_input (wallet link, step one): wallet logo, the phone number and the send-OTP button.
 */
public final class FragmentWalletCredentialInputBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView walletLogo;
    public final ImageView alralinBadge;
    public final TextView title;
    public final EditText phoneNumber;
    public final TextView description;
    public final Button cancelButton;
    public final Button sendOtpButton;
    public final ProgressBar progressBar;
    /** The same views under the names the pay-later link screen uses. */
    public final ImageView logo;
    /**
     * titleText, phoneText and descText point at title, phoneNumber and description; phoneText
     * exposes the EditText only as a TextView.
     */
    public final TextView titleText;
    public final TextView phoneText;
    public final TextView descText;
    public final Button continueButton;

    private FragmentWalletCredentialInputBinding(LinearLayout rootView, ImageView walletLogo, ImageView alralinBadge, TextView title, EditText phoneNumber, TextView description, Button cancelButton, Button sendOtpButton, ProgressBar progressBar) {
        this.rootView = rootView;
        this.walletLogo = walletLogo;
        this.alralinBadge = alralinBadge;
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.description = description;
        this.cancelButton = cancelButton;
        this.sendOtpButton = sendOtpButton;
        this.progressBar = progressBar;
        // The alias fields get the same references, so a change made through logo or
        // continueButton shows on walletLogo or sendOtpButton.
        this.logo = walletLogo;
        this.titleText = title;
        this.phoneText = phoneNumber;
        this.descText = description;
        this.continueButton = sendOtpButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentWalletCredentialInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWalletCredentialInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while the view is added only when attachToParent is true,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_wallet_credential_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static FragmentWalletCredentialInputBinding bind(View rootView) {
        int id;
        // Each lookup sets id before it searches, so the block is left at the first missing view
        // with id naming it, and later views are not searched. For example, with title absent,
        // walletLogo and alralinBadge are found and the error names title.
        missingId: {
            id = R.id.walletLogo;
            ImageView walletLogo = ViewBindings.findChildViewById(rootView, id);
            if (walletLogo == null) {
                break missingId;
            }
            id = R.id.alralinBadge;
            ImageView alralinBadge = ViewBindings.findChildViewById(rootView, id);
            if (alralinBadge == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.phoneNumber;
            EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.sendOtpButton;
            Button sendOtpButton = ViewBindings.findChildViewById(rootView, id);
            if (sendOtpButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Only when all eight views are found is the root cast to LinearLayout and the binding
            // built.
            return new FragmentWalletCredentialInputBinding((LinearLayout) rootView, walletLogo, alralinBadge, title, phoneNumber, description, cancelButton, sendOtpButton, progressBar);
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
