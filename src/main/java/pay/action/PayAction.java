/*
 * Names five payment operations, including authorization, charging and sign-out.
 */
package pay.action;

public enum PayAction {
    GET_AUTHORIZATION_INTENT,
    AUTHORIZE,
    CHARGE,
    GET_CHARGE_INTENT,
    SIGN_OUT
}
