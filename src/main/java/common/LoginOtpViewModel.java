package common;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What the phone/OTP sheet's layout (LoginOtpBinding) binds: the number field, the resend timer
 * text, loading, the consent checkbox, the hint/option/action/error visibilities, the error texts
 * and the click handler. The view model itself is observed, so a change to it rebinds the sheet.
 */
public interface LoginOtpViewModel extends Observable {
    ObservableField<String> getPhoneNumber();

    ObservableField<String> getResendText();

    ObservableBoolean getLoading();

    ObservableField<Boolean> getChecked();

    CharSequence getActionText();

    ObservableBoolean getOtpHintVisible();

    ObservableBoolean getActionVisible();

    ObservableBoolean getCheckboxVisible();

    ObservableBoolean getOptionsVisible();

    ObservableBoolean getErrorVisible();

    ObservableField<String> getPhoneError();

    ObservableField<String> getErrorMessage();

    LoginOtpClickHandler getClickHandler();
}
