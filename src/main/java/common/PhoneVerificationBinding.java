/*
 * Abstract data-binding class for a phone-verification layout. It holds final references to the
 * layout's views, which a subclass passes through the protected constructor, and a bindable
 * view-state field. It declares no behaviour beyond storing these references.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PhoneVerificationBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageView closeImage;
    public final D11TextView errorText;
    public final Group groupOne;
    public final Group groupTwo;
    public final D11TextView subtitleText;
    public final D11TextView footerText;
    public final D11TextView label1;
    public final D11TextView label2;
    @Bindable
    protected PhoneVerificationViewState mViewState;
    public final OtpLayout otpLayout;
    public final PrefixEditTextView phoneInput;
    public final TextInputLayout phoneInputLayout;
    public final ProgressBar progressBar;
    public final D11TextView resendText;
    public final LinearLayout rootLayout;
    public final PrimaryButton submitButton;
    public final D11TextView titleText;

    /**
     * The first three arguments go to ViewDataBinding as the binding component, the root view and
     * the local field count. The view arguments come in a different order from the field
     * declarations. Several arguments share a type (two Groups and many D11TextViews), so a caller
     * that swaps two of them still compiles but wires the wrong views.
     */
    protected PhoneVerificationBinding(Object obj, View view, int i, LinearLayout rootLayout, ImageView backImage, PrimaryButton submitButton, D11TextView titleText, ImageView closeImage, TextInputLayout phoneInputLayout, Group groupOne, Group groupTwo, PrefixEditTextView phoneInput, D11TextView errorText, OtpLayout otpLayout, ProgressBar progressBar, D11TextView resendText, D11TextView label1, D11TextView label2, D11TextView subtitleText, D11TextView footerText) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.phoneInputLayout = phoneInputLayout;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.phoneInput = phoneInput;
        this.errorText = errorText;
        this.otpLayout = otpLayout;
        this.progressBar = progressBar;
        this.resendText = resendText;
        this.label1 = label1;
        this.label2 = label2;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
