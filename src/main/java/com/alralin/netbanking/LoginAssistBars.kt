package com.alralin.netbanking

import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.alralin.webview.AlraLinWebView
import com.alralin.webview.BaseWebViewActivity

/**
 * The login-assist bars under the bank's page: the customer-id bar (next, remember) and the
 * password bar (password, show/hide, login). Their views are built into the web-view screen's
 * user-name and password panels on first use.
 */
class CustomerIdBar(val nextButton: Button, val rememberCheckBox: CheckBox)

class PasswordBar(val passwordInput: EditText, val visibilityToggle: ImageView, val loginButton: Button)

private fun LinearLayout.barOf(build: LinearLayout.() -> Any): Any =
    tag ?: build().also { tag = it }

fun BaseWebViewActivity.customerIdBar(): CustomerIdBar = userNameBinding.userNameLayout.barOf {
    orientation = LinearLayout.HORIZONTAL
    val remember = CheckBox(context).apply { text = "Remember customer ID"; isChecked = true }
    val next = Button(context).apply { text = "Next" }
    addView(remember, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    addView(next)
    CustomerIdBar(next, remember)
} as CustomerIdBar

fun BaseWebViewActivity.passwordBar(): PasswordBar = progressContainer.passwordLayout.barOf {
    orientation = LinearLayout.HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    val input = EditText(context).apply {
        hint = "Password"
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
    val toggle = ImageView(context).apply {
        setImageResource(com.alralin.commons.R.drawable.ic_visibility_gray_24)
        contentDescription = "Show password"
    }
    val login = Button(context).apply { text = "Login" }
    addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    addView(toggle)
    addView(login)
    PasswordBar(input, toggle, login)
} as PasswordBar

fun BaseWebViewActivity.showCustomerIdBar(show: Boolean) = showUserName(show)

fun BaseWebViewActivity.showPasswordBar(show: Boolean) = showProgressContainer(show)

fun BaseWebViewActivity.webView(): AlraLinWebView = webView

fun BaseWebViewActivity.evaluateScript(script: String) = evaluate(script)

/** A page input got focus: the next keyboard opens as a numeric password pad. */
fun AlraLinWebView.handleInputFocus() = overrideInputType()
