package common;

/**
 * The clicks the phone/OTP sheet's layout (LoginOtpBinding) hands to its view model's handler:
 * back, the action text, the consent checkbox, submit, the error text and the link text.
 */
public interface LoginOtpClickHandler {
    void onBackClick();

    void onActionClick();

    void onCheckboxClick(LoginOtpViewModel viewModel);

    void onSubmitClick();

    void onErrorTextClick();

    void onLinkClick();
}
