package common;

/**
 * State of the phone verification screen, held by PhoneVerificationBinding as its one bindable
 * variable.
 */
public class PhoneVerificationViewState {
}
