/*
 * Holds the views of the phone and OTP sheet as fields and the view model variable its layout
 * binds. The constructor receives the inflated layout's views and fills the fields once.
 * setViewModel is left to the generated subclass, which binds the layout to the given model, and
 * getViewModel returns the stored field.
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

/**
 * Data-binding base of LoginOtpBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class LoginOtpBinding extends ViewDataBinding {
    /**
     * Every view field is final and set only in the constructor, so each field refers to the same
     * view for the binding's whole life.
     */
    public final LinearLayout checkboxLayout;
    public final ImageView checkboxImage;
    public final PrimaryButton submitButton;
    public final D11TextView linkText;
    public final ImageView backImage;
    public final TextInputLayout phoneInputLayout;
    /**
     * Both are ConstraintLayout groups, so one visibility change shows or hides every view that
     * each group references.
     */
    public final Group otpHintGroup;
    public final Group optionsGroup;
    public final PrefixEditTextView phoneEditText;
    public final D11TextView errorText;
    public final OtpLayout otpLayout;
    public final ProgressBar progressBar;
    public final D11TextView resendText;
    public final D11TextView phoneText;
    public final D11TextView actionText;
    public final D11TextView errorTitle;
    public final D11TextView errorMessage;

    /**
     * Marked bindable, so a change to this property can be reported to the binding and the layout
     * expressions are evaluated again against the new model. It is null until a view model is set.
     */
    @Bindable
    protected LoginOtpViewModel viewModel;

    protected LoginOtpBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout checkboxLayout, ImageView checkboxImage, PrimaryButton submitButton, D11TextView linkText, ImageView backImage, TextInputLayout phoneInputLayout, Group otpHintGroup, Group optionsGroup, PrefixEditTextView phoneEditText, D11TextView errorText, OtpLayout otpLayout, ProgressBar progressBar, D11TextView resendText, D11TextView phoneText, D11TextView actionText, D11TextView errorTitle, D11TextView errorMessage) {
        // The parent keeps the root view and the count of observable fields the subclass tracks.
        // The view fields are assigned only after it returns.
        super(bindingComponent, root, localFieldCount);
        this.checkboxLayout = checkboxLayout;
        this.checkboxImage = checkboxImage;
        this.submitButton = submitButton;
        this.linkText = linkText;
        this.backImage = backImage;
        this.phoneInputLayout = phoneInputLayout;
        this.otpHintGroup = otpHintGroup;
        this.optionsGroup = optionsGroup;
        this.phoneEditText = phoneEditText;
        this.errorText = errorText;
        this.otpLayout = otpLayout;
        this.progressBar = progressBar;
        this.resendText = resendText;
        this.phoneText = phoneText;
        this.actionText = actionText;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    public abstract void setViewModel(LoginOtpViewModel value);

    public LoginOtpViewModel getViewModel() {
        return viewModel;
    }
}
