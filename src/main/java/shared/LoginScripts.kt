package shared

/**
 * Scripts the net-banking page runs for login assist. Field and button arguments are JavaScript
 * expressions that yield the page element (as the bank's config gives them); results come back
 * through the page's `JSInterface`.
 */
object LoginScripts {

    private fun quoted(value: String) =
        "'" + value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'"

    /** Reports which of the customer-id field, password field and login button the page has. */
    fun loginElementsScript(customerIdInputField: String, passwordInputField: String, loginButton: String): String =
        "javascript:(function() {  var customerId = $customerIdInputField;  var password = $passwordInputField;" +
            "  var loginButton = $loginButton;" +
            "  if(customerId) { customerId.addEventListener('focus', function() { window.JSInterface.onCustomerIdInputFieldFocused(); }, false); }" +
            "  if(password) { password.addEventListener('focus', function() { window.JSInterface.onPasswordInputFieldFocused(); }, false); }" +
            "  window.JSInterface.loginElementsExist(!!customerId, !!password, !!loginButton); })()"

    /** Sends the field's text, with this tag, on every change. */
    fun inputListenerScript(field: String, tag: String): String =
        "javascript:(function() {  var field = $field;  if(field) { field.addEventListener('input', function() {" +
            " window.JSInterface.onInputFieldTextChanged(field.value, ${quoted(tag)}); }, false); } })()"

    /** Puts this value into the field, as typing would. */
    fun setValueScript(field: String, value: String): String =
        "javascript:(function(value) {  var field = $field;  if(field) { field.value = value;" +
            " field.dispatchEvent(new Event('input', { bubbles: true })); } })(${quoted(value)});"

    /** Reports a click on the page's button with this tag. */
    fun buttonListenerScript(button: String, tag: String): String =
        "javascript:(function() {  var button = $button;  if(button) { button.addEventListener('click', function() {" +
            " window.JSInterface.onWebPageButtonClicked(${quoted(tag)}); }, false); } })()"

    fun clickScript(button: String): String =
        "javascript:(function() {  var button = $button;  if(button) { button.click(); } })();"

    fun focusScript(field: String): String =
        "javascript:(function() {  var field = $field;  if(field) { field.focus(); } })();"
}
