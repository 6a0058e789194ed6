/*
 * Binds an OTP login screen's views to a LoginOtpViewModel. Observable fields of the view model
 * are registered in slots 0 to 9, 11 and 12, with the view model itself in slot 10. Each change
 * sets a matching bit in dirtyFlags, and executeBindings later reads those bits, re-reads only the
 * affected values and pushes them into the views. Clicks go through six Listener instances into
 * onCallbackClick, which forwards them to the view model's click handler. Edits in the phone field
 * flow back into the view model through an inverse text listener. The constructor calls
 * invalidateAll, so the first pass binds everything.
 */
package common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data binding implementation of {@link LoginOtpBinding} driven by a {@link LoginOtpViewModel}.
 */
public class LoginOtpBindingImpl extends LoginOtpBinding implements Listener.Callback {
    /**
     * Null is passed to mapBindings as the included-layouts table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views that carry no binding expression to their index in the bindings array,
     * 17 to 25, so mapBindings still places them among the 26 views.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Two-way binding for the phone edit field: copies the typed text into the view model's phone
     * number field. It is attached in executeBindings only on a full rebind.
     */
    private InverseBindingListener inverseTextListener;
    // Dirty bits: 0..12 follow onFieldChange's field ids, 0x2000 marks a full rebind.
    private long dirtyFlags;
    /**
     * Each click listener wraps this binding with a fixed id from 1 to 6, and onCallbackClick
     * switches on that id. They are created once and attached only on a full rebind.
     */
    private final View.OnClickListener linkClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener checkboxClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener errorTextClickListener;
    private final View.OnClickListener backClickListener;

    static {
        // Index 21 is also handed to the superclass as the OTP layout. The other ids here only let
        // mapBindings account for every view in the tree.
        viewsWithIds.put(com.alralin.commons.R.id.layout, 17);
        viewsWithIds.put(in.picksgame.R.id.sub_text, 18);
        viewsWithIds.put(in.picksgame.R.id.box_layout, 19);
        viewsWithIds.put(in.picksgame.R.id.otp_txt_msg, 20);
        viewsWithIds.put(in.picksgame.R.id.otpInputLayout, 21);
        viewsWithIds.put(in.picksgame.R.id.otp_verify_msg, 22);
        viewsWithIds.put(in.picksgame.R.id.line, 23);
        viewsWithIds.put(in.picksgame.R.id.link_mobile, 24);
        viewsWithIds.put(in.picksgame.R.id.unable_login, 25);
    }

    /**
     * Receives the views found by mapBindings, indexed 0 to 25. Index 0 is the root scroll view,
     * and indices 1 to 16 are the views that carry bindings.
     */
    private LoginOtpBindingImpl(final DataBindingComponent component, final View view, final Object[] bindings) {
        // 13 is the number of observable slots and matches ids 0 to 12 in onFieldChange. Each cast
        // fixes which bindings index feeds which typed view field.
        super(component, view, 13, (LinearLayout)bindings[9], (ImageView)bindings[10], (PrimaryButton)bindings[11], (D11TextView)bindings[14], (ImageView)bindings[3], (TextInputLayout)bindings[7], (Group)bindings[15], (Group)bindings[16], (PrefixEditTextView)bindings[8], (D11TextView)bindings[13], (OtpLayout)bindings[21], (ProgressBar)bindings[12], (D11TextView)bindings[1], (D11TextView)bindings[2], (D11TextView)bindings[4], (D11TextView)bindings[5], (D11TextView)bindings[6]);
        this.inverseTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current text of the edit field. If the view model or its phone number
                // field is null, the text is dropped.
                final String phoneNumber = TextViewBindingAdapter.getTextString(LoginOtpBindingImpl.this.phoneEditText);
                final LoginOtpViewModel viewModel = LoginOtpBindingImpl.this.viewModel;
                boolean b = false;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    final ObservableField<String> field = viewModel.getPhoneNumber();
                    if (field != null) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    if (b) {
                        // Setting the field notifies slot 2, which schedules a pass that writes
                        // the same text back. TextViewBindingAdapter.setText skips text that has
                        // not changed, so this does not loop.
                        field.set(phoneNumber);
                    }
                }
            }
        };
        // Sets all bits for now. invalidateAll below replaces them with the full-rebind bit alone.
        this.dirtyFlags = -1L;
        // The tags that mapBindings used to locate bound views are cleared once those views are
        // held in fields.
        this.checkboxLayout.setTag(null);
        this.checkboxImage.setTag(null);
        this.submitButton.setTag(null);
        this.linkText.setTag(null);
        this.backImage.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.otpHintGroup.setTag(null);
        this.optionsGroup.setTag(null);
        this.phoneEditText.setTag(null);
        this.errorText.setTag(null);
        ((NestedScrollView)bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.resendText.setTag(null);
        this.phoneText.setTag(null);
        this.actionText.setTag(null);
        this.errorTitle.setTag(null);
        this.errorMessage.setTag(null);
        // Marks the root view as belonging to this binding, so the binding can be looked up from
        // it later.
        this.setRootTag(view);
        // These ids must match the cases in onCallbackClick; for example, id 6 on the link text
        // reaches onLinkClick.
        this.linkClickListener = new Listener(this, 6);
        this.actionClickListener = new Listener(this, 2);
        this.checkboxClickListener = new Listener(this, 3);
        this.submitClickListener = new Listener(this, 4);
        this.errorTextClickListener = new Listener(this, 5);
        this.backClickListener = new Listener(this, 1);
        // Leaves only the full-rebind bit 0x2000 set and requests the first binding pass.
        this.invalidateAll();
    }

    /**
     * mapBindings scans the inflated view tree for 26 views and passes them, indexed, to the
     * private constructor.
     */
    public LoginOtpBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 26, LoginOtpBindingImpl.includedLayouts, LoginOtpBindingImpl.viewsWithIds));
    }

    /**
     * Handles slot 10, the view model. A whole-object change (property id 0) sets bit 0x400, which
     * every value mask in executeBindings includes, so all values are re-read.
     */
    private boolean onChangeViewModel(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024L;
            return true;
        }
    }

    /**
     * Every slot handler follows one rule: only property id 0 counts, and any other id returns
     * false so no rebind is requested. Slot 0 sets bit 0x1, which only the loading mask 0x2401
     * tests.
     */
    private boolean onChangeLoading(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeErrorVisible(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
            return true;
        }
    }

    private boolean onChangeChecked(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Slot 1 sets bit 0x2, which only the resend text mask 0x2402 tests.
     */
    private boolean onChangeResendText(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 11 sets bit 0x800, which mask 0x2C00 tests for the phone input error.
     */
    private boolean onChangePhoneError(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048L;
            return true;
        }
    }

    private boolean onChangeActionVisible(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
            return true;
        }
    }

    private boolean onChangeCheckboxVisible(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128L;
            return true;
        }
    }

    /**
     * Slot 4 sets bit 0x10. It watches the same checked field as slot 3, but it drives the
     * checkbox drawable through mask 0x2410.
     */
    private boolean onChangeCheckedImage(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    private boolean onChangeOptionsVisible(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256L;
            return true;
        }
    }

    /**
     * Slot 12 holds the error message field, and its bit 0x1000 is tested by mask 0x3400.
     */
    private boolean onChangeErrorText(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096L;
            return true;
        }
    }

    /**
     * Slot 2 holds the phone number field, and its bit 0x4 refreshes both phone text views through
     * mask 0x2404.
     */
    private boolean onChangeSubtitle(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
        }
    }

    private boolean onChangeOtpHint(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
            return true;
        }
    }

    /**
     * Single target of all six click listeners, where n is the id given to the Listener. Each case
     * does nothing when the view model or its click handler is null. Case 3 also passes the view
     * model itself to the handler.
     */
    @Override
    public final void onCallbackClick(final int n, final View view) {
        boolean b = false;
        switch (n) {
            case 6: {
                final LoginOtpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    final LoginOtpClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    if (b) {
                        clickHandler.onLinkClick();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                final LoginOtpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    final LoginOtpClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    if (b) {
                        clickHandler.onErrorTextClick();
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                final LoginOtpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    final LoginOtpClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    if (b) {
                        clickHandler.onSubmitClick();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                final LoginOtpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    final LoginOtpClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    if (b) {
                        clickHandler.onCheckboxClick(viewModel);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                final LoginOtpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    final LoginOtpClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    if (b) {
                        clickHandler.onActionClick();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                final LoginOtpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    final LoginOtpClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    if (b) {
                        clickHandler.onBackClick();
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long name;
        // Takes and clears dirtyFlags under the lock. A change flagged while this pass runs sets
        // fresh bits and gets its own pass.
        synchronized (this) {
            name = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoginOtpViewModel viewModel = this.viewModel;
        String phoneErrorValue;
        String resendTextValue;
        boolean loading;
        boolean actionVisible;
        boolean checkboxVisible;
        boolean errorVisible;
        boolean checked;
        String phoneNumber;
        CharSequence actionTextValue;
        boolean optionsVisible;
        Drawable checkboxDrawable;
        boolean notLoading;
        boolean otpHintVisible;
        String errorMessageValue;
        // 0x3FFF covers bits 0 to 13, which includes every bit this class sets.
        if ((name & 0x3FFFL) != 0L) {
            // Each mask is 0x2000 (full rebind) plus 0x400 (new view model) plus the slot's own
            // bit. For example, a loading change leaves 0x1: 0x1 & 0x2401 is nonzero, so loading
            // is re-read, while 0x1 & 0x2402 is zero, so the resend text is skipped.
            if ((name & 0x2401L) != 0L) {
                final ObservableBoolean loadingField = (viewModel != null) ? viewModel.getLoading() : null;
                // updateRegistration points slot 0's listener at the current field, or drops it
                // when the field is null, so later changes of that field reach onFieldChange.
                this.updateRegistration(0, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
                // With a null view model or field, loading is false and notLoading is true.
                notLoading = !loading;
            } else {
                loading = false;
                notLoading = false;
            }
            if ((name & 0x2402L) != 0L) {
                final ObservableField<String> resendField = (viewModel != null) ? viewModel.getResendText() : null;
                this.updateRegistration(1, resendField);
                if (resendField != null) {
                    resendTextValue = resendField.get();
                } else {
                    resendTextValue = null;
                }
            } else {
                resendTextValue = null;
            }
            if ((name & 0x2404L) != 0L) {
                final ObservableField<String> phoneField = (viewModel != null) ? viewModel.getPhoneNumber() : null;
                this.updateRegistration(2, phoneField);
                if (phoneField != null) {
                    phoneNumber = phoneField.get();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            if ((name & 0x2408L) != 0L) {
                final ObservableField checkedField = (viewModel != null) ? viewModel.getChecked() : null;
                this.updateRegistration(3, checkedField);
                // safeUnbox turns a null Boolean into false, so a missing checked value leaves the
                // submit button disabled.
                checked = androidx.databinding.ViewDataBinding.safeUnbox(checkedField != null ? (Boolean) checkedField.get() : null);
            } else {
                checked = false;
            }
            // The action text is not observed through a slot. It refreshes only on a full rebind
            // or a new view model, under mask 0x2400.
            actionTextValue = (name & 0x2400L) != 0L && viewModel != null ? viewModel.getActionText() : null;
            final long checkedImageFlags = name & 0x2410L;
            if (checkedImageFlags != 0L) {
                // Slot 4 watches the same checked field as slot 3. Here it picks the checked or
                // unchecked square drawable for the checkbox image.
                final ObservableField checkedImageField = (viewModel != null) ? viewModel.getChecked() : null;
                this.updateRegistration(4, checkedImageField);
                final boolean checkedImage = androidx.databinding.ViewDataBinding.safeUnbox(checkedImageField != null
                        ? (Boolean) checkedImageField.get() : null);
                if (checkedImageFlags != 0L) {
                    name |= checkedImage ? 32768L : 16384L;
                }
                Context context;
                int drawableId;
                if (checkedImage) {
                    context = this.checkboxImage.getContext();
                    drawableId = in.picksgame.R.drawable.ic_checkbox_checked_square;
                } else {
                    context = this.checkboxImage.getContext();
                    drawableId = in.picksgame.R.drawable.ic_checkbox_unchecked_square;
                }
                // The drawable is loaded through AppCompatResources with the image view's own
                // context.
                checkboxDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            } else {
                checkboxDrawable = null;
            }
            if ((name & 0x2420L) != 0L) {
                final ObservableBoolean otpHintField = (viewModel != null) ? viewModel.getOtpHintVisible() : null;
                this.updateRegistration(5, otpHintField);
                if (otpHintField != null) {
                    otpHintVisible = otpHintField.get();
                } else {
                    otpHintVisible = false;
                }
            } else {
                otpHintVisible = false;
            }
            if ((name & 0x2440L) != 0L) {
                final ObservableBoolean actionVisibleField = (viewModel != null) ? viewModel.getActionVisible() : null;
                this.updateRegistration(6, actionVisibleField);
                if (actionVisibleField != null) {
                    actionVisible = actionVisibleField.get();
                } else {
                    actionVisible = false;
                }
            } else {
                actionVisible = false;
            }
            if ((name & 0x2480L) != 0L) {
                final ObservableBoolean checkboxVisibleField = (viewModel != null) ? viewModel.getCheckboxVisible() : null;
                this.updateRegistration(7, checkboxVisibleField);
                if (checkboxVisibleField != null) {
                    checkboxVisible = checkboxVisibleField.get();
                } else {
                    checkboxVisible = false;
                }
            } else {
                checkboxVisible = false;
            }
            if ((name & 0x2500L) != 0L) {
                final ObservableBoolean optionsVisibleField = (viewModel != null) ? viewModel.getOptionsVisible() : null;
                this.updateRegistration(8, optionsVisibleField);
                if (optionsVisibleField != null) {
                    optionsVisible = optionsVisibleField.get();
                } else {
                    optionsVisible = false;
                }
            } else {
                optionsVisible = false;
            }
            if ((name & 0x2600L) != 0L) {
                final ObservableBoolean errorVisibleField = (viewModel != null) ? viewModel.getErrorVisible() : null;
                this.updateRegistration(9, errorVisibleField);
                if (errorVisibleField != null) {
                    errorVisible = errorVisibleField.get();
                } else {
                    errorVisible = false;
                }
            } else {
                errorVisible = false;
            }
            // Mask 0x2C00 combines the full-rebind and view-model bits with slot 11's bit 0x800.
            if ((name & 0x2C00L) != 0L) {
                final ObservableField<String> phoneErrorField = (viewModel != null) ? viewModel.getPhoneError() : null;
                this.updateRegistration(11, phoneErrorField);
                if (phoneErrorField != null) {
                    phoneErrorValue = phoneErrorField.get();
                } else {
                    phoneErrorValue = null;
                }
            } else {
                phoneErrorValue = null;
            }
            // Mask 0x3400 is 0x2000 plus 0x1000 plus 0x400, so it fires for slot 12's bit 0x1000.
            if ((name & 0x3400L) != 0L) {
                final ObservableField<String> errorMessageField = (viewModel != null) ? viewModel.getErrorMessage() : null;
                this.updateRegistration(12, errorMessageField);
                if (errorMessageField != null) {
                    errorMessageValue = errorMessageField.get();
                } else {
                    errorMessageValue = null;
                }
            } else {
                errorMessageValue = null;
            }
        }
        else {
            // These defaults only satisfy definite assignment. No update below runs here, because
            // every update mask shares a bit with 0x3FFF.
            errorMessageValue = null;
            phoneErrorValue = null;
            resendTextValue = null;
            loading = false;
            actionVisible = false;
            checkboxVisible = false;
            errorVisible = false;
            checked = false;
            phoneNumber = null;
            actionTextValue = null;
            optionsVisible = false;
            checkboxDrawable = null;
            notLoading = false;
            otpHintVisible = false;
        }
        if ((name & 0x2480L) != 0x0L) {
            // The visibility flag is passed, boxed, to BindingUtils.setVisible.
            BindingUtils.setVisible(this.checkboxLayout, Boolean.valueOf(checkboxVisible));
        }
        // The listeners, the phone prefix and the text watcher do not depend on observed fields.
        // They are attached only on a full rebind, not on every change.
        if ((name & 0x2000L) != 0x0L) {
            this.checkboxImage.setOnClickListener(this.checkboxClickListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.linkText.setOnClickListener(this.linkClickListener);
            this.backImage.setOnClickListener(this.backClickListener);
            // The prefix text comes from a string resource, looked up through the edit field's
            // resources.
            PrefixEditTextView.setPrefix(this.phoneEditText, this.phoneEditText.getResources().getString(2131887320));
            // The before, on and after callbacks are null and only the inverse listener is passed,
            // so each edit is copied into the view model.
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, this.inverseTextListener);
            this.errorText.setOnClickListener(this.errorTextClickListener);
            this.actionText.setOnClickListener(this.actionClickListener);
        }
        if ((name & 0x2410L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.checkboxImage, checkboxDrawable);
        }
        if ((name & 0x2408L) != 0x0L) {
            // The submit button is enabled only while the checked value is true.
            this.submitButton.setEnabled(checked);
        }
        // Submit and the progress bar get opposite flags from one loading value. With loading
        // true, submit gets false and the progress bar gets true.
        if ((name & 0x2401L) != 0x0L) {
            BindingUtils.setVisible(this.submitButton, Boolean.valueOf(notLoading));
            BindingUtils.setVisible(this.progressBar, Boolean.valueOf(loading));
        }
        if ((name & 0x2C00L) != 0x0L) {
            // The phone input error goes through InputLayoutAdapters.setError, including when it
            // is null.
            InputLayoutAdapters.setError(this.phoneInputLayout, phoneErrorValue);
        }
        if ((name & 0x2420L) != 0x0L) {
            BindingUtils.setVisible(this.otpHintGroup, Boolean.valueOf(otpHintVisible));
        }
        if ((name & 0x2500L) != 0x0L) {
            BindingUtils.setVisible(this.optionsGroup, Boolean.valueOf(optionsVisible));
        }
        // One phone number value feeds both the editable field and the read-only text view.
        if ((name & 0x2404L) != 0x0L) {
            TextViewBindingAdapter.setText(this.phoneEditText, phoneNumber);
            TextViewBindingAdapter.setText(this.phoneText, phoneNumber);
        }
        if ((name & 0x2402L) != 0x0L) {
            TextViewBindingAdapter.setText(this.resendText, resendTextValue);
        }
        if ((name & 0x2400L) != 0x0L) {
            TextViewBindingAdapter.setText(this.actionText, actionTextValue);
        }
        if ((name & 0x2440L) != 0x0L) {
            BindingUtils.setVisible(this.actionText, Boolean.valueOf(actionVisible));
        }
        // The error title and message share the error-visible flag. The message text itself
        // updates under its own mask, 0x3400.
        if ((name & 0x2600L) != 0x0L) {
            BindingUtils.setVisible(this.errorTitle, Boolean.valueOf(errorVisible));
            BindingUtils.setVisible(this.errorMessage, Boolean.valueOf(errorVisible));
        }
        if ((name & 0x3400L) != 0x0L) {
            TextViewBindingAdapter.setText(this.errorMessage, errorMessageValue);
        }
    }

    /**
     * Resets the flags to only the full-rebind bit 0x2000, which every update mask includes, then
     * schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }
        this.requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the full-rebind bit after invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            final long flags = this.dirtyFlags;
            return flags != 0L;
        }
    }

    /**
     * Routes a change in slot n to its handler; n2 is the changed property id. Slots outside 0 to
     * 12 return false.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 12: {
                return this.onChangeErrorText(n2);
            }
            case 11: {
                return this.onChangePhoneError(n2);
            }
            case 10: {
                return this.onChangeViewModel(n2);
            }
            case 9: {
                return this.onChangeErrorVisible(n2);
            }
            case 8: {
                return this.onChangeOptionsVisible(n2);
            }
            case 7: {
                return this.onChangeCheckboxVisible(n2);
            }
            case 6: {
                return this.onChangeActionVisible(n2);
            }
            case 5: {
                return this.onChangeOtpHint(n2);
            }
            case 4: {
                return this.onChangeCheckedImage(n2);
            }
            case 3: {
                return this.onChangeChecked(n2);
            }
            case 2: {
                return this.onChangeSubtitle(n2);
            }
            case 1: {
                return this.onChangeResendText(n2);
            }
            case 0: {
                return this.onChangeLoading(n2);
            }
        }
    }

    /**
     * Only variable id 53 is accepted, as the view model. Any other id returns false, so the
     * caller knows this binding does not hold it.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (53 == n) {
            this.setViewModel((LoginOtpViewModel)o);
            return true;
        }
        return false;
    }

    /**
     * Re-registers slot 10 on the new view model before storing it, and sets bit 0x400 so every
     * value is re-read. It then notifies listeners of id 53 and schedules a pass.
     */
    public void setViewModel(final LoginOtpViewModel viewModel) {
        this.updateRegistration(10, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }
}
