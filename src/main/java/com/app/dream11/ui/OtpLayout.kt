package com.app.dream11.ui

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

/**
 * The OTP entry of the login and mobile-verify screens: one numeric field of [OTP_LENGTH] digits.
 * The listener is told the code once all digits are in (typed, or set from an auto-read SMS).
 */
open class OtpLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told the entered code when it is complete. */
    interface OtpListener {
        fun onOtpEntered(code: String?)
    }

    private var otpListener: OtpListener? = null

    val otpField: EditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
        gravity = Gravity.CENTER
    }

    init {
        orientation = HORIZONTAL
        addView(otpField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        otpField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                if (code.length == OTP_LENGTH) {
                    otpListener?.onOtpEntered(code)
                }
            }
        })
    }

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    /** The code as entered so far. */
    fun getOtp(): String = otpField.text?.toString().orEmpty()

    /** Puts a code into the field (e.g. read from the OTP SMS); a complete code reaches the listener. */
    fun setOtpText(otp: String?) {
        otpField.setText(otp.orEmpty().take(OTP_LENGTH))
        otpField.setSelection(otpField.text.length)
    }

    /** Clears the entered code. */
    fun reset() {
        otpField.setText("")
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean =
        otpField.requestFocus(direction, previouslyFocusedRect)

    companion object {
        const val OTP_LENGTH = 6
    }
}
