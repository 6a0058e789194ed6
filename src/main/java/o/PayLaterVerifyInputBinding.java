/*
 * Inflates or wraps the pay-later OTP layout, checks that each of its eleven views exists and
 * keeps them in final fields for the screen. Both inflate variants end in bind. bind looks the
 * views up below the root in a fixed order and either builds the binding or throws, naming the
 * first view it could not find.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alralin.ui.commons.HyperLinkTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds pay_later_verify_input (pay-later OTP step): the OTP field, due date, T&C link, resend countdown and verify button.
 */
public final class PayLaterVerifyInputBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root it is given to one; getRoot returns this
     * same view.
     */
    private final LinearLayout rootView;
    public final TextView otpTitle;
    public final LinearLayout otpContainer;
    public final TextInputLayout otpInput;
    public final Button verifyButton;
    public final TextView tvPayLaterDueDate;
    public final HyperLinkTextView tncText;
    public final TextView resendLabel;
    public final Button resendButton;
    public final LinearLayout timerContainer;
    public final TextView timerText;
    public final ProgressBar progress;

    private PayLaterVerifyInputBinding(LinearLayout rootView, TextView otpTitle, LinearLayout otpContainer, TextInputLayout otpInput, Button verifyButton, TextView tvPayLaterDueDate, HyperLinkTextView tncText, TextView resendLabel, Button resendButton, LinearLayout timerContainer, TextView timerText, ProgressBar progress) {
        this.rootView = rootView;
        this.otpTitle = otpTitle;
        this.otpContainer = otpContainer;
        this.otpInput = otpInput;
        this.verifyButton = verifyButton;
        this.tvPayLaterDueDate = tvPayLaterDueDate;
        this.tncText = tncText;
        this.resendLabel = resendLabel;
        this.resendButton = resendButton;
        this.timerContainer = timerContainer;
        this.timerText = timerText;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PayLaterVerifyInputBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    public static PayLaterVerifyInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attaching, so the call returns the layout's own
        // root rather than the parent, which is what bind needs. The view is attached just below
        // instead.
        View root = inflater.inflate(R.layout.pay_later_verify_input, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, since the view is added to it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static PayLaterVerifyInputBinding bind(View rootView) {
        // Holds the id looked up last, so that after a break the exception names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and reaching the throw.
        // The lookups run in the fields' order, so when several views are missing only the first
        // one is reported.
        missingId: {
            id = R.id.otpTitle;
            TextView otpTitle = ViewBindings.findChildViewById(rootView, id);
            if (otpTitle == null) {
                break missingId;
            }
            id = R.id.otpContainer;
            LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
            if (otpContainer == null) {
                break missingId;
            }
            id = R.id.otpInput;
            TextInputLayout otpInput = ViewBindings.findChildViewById(rootView, id);
            if (otpInput == null) {
                break missingId;
            }
            id = R.id.verifyButton;
            Button verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }
            id = R.id.tvPayLaterDueDate;
            TextView tvPayLaterDueDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPayLaterDueDate == null) {
                break missingId;
            }
            id = R.id.tncText;
            HyperLinkTextView tncText = ViewBindings.findChildViewById(rootView, id);
            if (tncText == null) {
                break missingId;
            }
            id = R.id.resendLabel;
            TextView resendLabel = ViewBindings.findChildViewById(rootView, id);
            if (resendLabel == null) {
                break missingId;
            }
            id = R.id.resendButton;
            Button resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }
            id = R.id.timerContainer;
            LinearLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
            if (timerContainer == null) {
                break missingId;
            }
            id = R.id.timerText;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
            // the root given to bind is not a LinearLayout.
            return new PayLaterVerifyInputBinding((LinearLayout) rootView, otpTitle, otpContainer, otpInput, verifyButton, tvPayLaterDueDate, tncText, resendLabel, resendButton, timerContainer, timerText, progress);
        }
        // getResourceName turns the numeric id into its package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
