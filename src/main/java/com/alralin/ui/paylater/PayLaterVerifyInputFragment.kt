/*
 * Collects a pay-later OTP and submits it. The view shows the due date and a terms link, and the
 * input is capped at otpLength characters; the verify button is enabled only when the input is
 * exactly that long. Tapping verify and receiving an SMS both lead to verifyOtp, which logs
 * analytics and calls payWithOtp. Its Loading, Error and Complete events drive the progress bar,
 * setError and the host's PayLaterCallback. A countdown hides the resend button until it reaches
 * zero, and a successful resend restarts it; the SMS receiver is registered only after permission
 * is granted.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.setFromHtml
import com.alralin.commons.showKeyboard
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import com.alralin.webview.WebViewActivity
import o.PayLaterAnalytics
import o.PayLaterVerifyInputBinding
import core.Arguments.PayLaterVerifyInputFragmentArguments
import common.SmsPermissionHelper
import o.R
import core.SmsListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import core.argument
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

internal class PayLaterVerifyInputFragment :
    BaseFragment<PayLaterVerifyInputBinding>(),
    SmsPermissionHelper.SmsPermissionListener,
    SmsListener {
    private var paymentCallback: PayLaterCallback? = null

    /**
     * Both values are passed unchanged to the resend and pay calls, and base64Request is also
     * converted with asAuthModel for every analytics event.
     */
    private var base64Request by argument("base64_request", "")
    private var checksum by argument("checksum", "")

    // The key keeps its leading space.
    private var transactionRefNo by argument(" transaction_ref_no", "")
    private var payLaterName by argument("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    private var dueDate by argument("due_date", "")
    private var mobileNumber by argument("mobile_number", "")
    /**
     * Copies each value into the argument-backed properties; onViewCreated reads them, so this has
     * to run before the view is built.
     */
    fun setArguments(args: PayLaterVerifyInputFragmentArguments) {
        base64Request = args.base64Request
        checksum = args.checksum
        payLaterName = args.payLaterName
        transactionRefNo = args.transactionRefNo
        dueDate = args.dueDate
        mobileNumber = args.mobileNumber
    }

    /**
     * Passed to SmsPermissionHelper so that it can match the result of its own permission request.
     */
    private val smsPermissionRequestCode: Int = 104

    private val tncUrl: String = "https://lazypay.in/tnc"

    /**
     * Passed to startCountDown both when the view is built and after a successful resend.
     */
    private val resendIntervalMinutes: Long = 30

    private val countDownSeconds: Long = 15

    /**
     * One length drives the input's length filter, the button-enable check and the digit count in
     * extractOtp's regex.
     */
    private val otpLength by lazy {
        BuildConfig.otp_length
    }

    /**
     * The only error code that gets an inline message under the input; every other error goes to
     * the host callback.
     */
    private val incorrectOtpCode = "LP_INCORRECT_OTP"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PayLaterVerifyInputBinding =
        PayLaterVerifyInputBinding::inflate

    /**
     * Lazy, so the receiver is built only when registerSmsReceiver or onDestroy first touches it.
     */
    private val smsReceiver by lazy {
        TelephonySmsBroadcastReceiver(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Results and errors reach the host only if the activity implements PayLaterCallback.
        // Otherwise every paymentCallback call below does nothing.
        if (context is PayLaterCallback) {
            paymentCallback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the fragment has no activity yet, in which case no permission is asked for and
        // the SMS receiver is never registered.
        val permissionRequester =
            activity?.let {
                SmsPermissionHelper(it, smsPermissionRequestCode, this)
            }
        permissionRequester?.requestSmsPermissionsFromFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.otpTitle.text = mobileNumber
        binding.otpInput.editText?.filters = arrayOf(InputFilter.LengthFilter(otpLength))
        binding.otpContainer.visibility = View.VISIBLE
        binding.verifyButton.setText(R.string.dpay_pay_later_verify_and_pay)
        // The due date is wrapped in bold tags, and setFromHtml renders them inside the formatted
        // due-date sentence.
        val boldDueDate = "<b>" + dueDate + "</b>"
        binding.tvPayLaterDueDate.setFromHtml(
            this.getString(R.string.dpay_pay_later_due_date, payLaterName, boldDueDate),
        )

        getString(R.string.dpay_pay_later_tnc, payLaterName).also {
            // The link spans three characters that end payLaterName.length + 4 characters before
            // the end of the text. For a 40-character text and a 6-character name, start = 40 − 13
            // = 27 and end = 40 − 10 = 30.
            binding.tncText.setHyperLinkedText(
                it,
                start = it.length - (payLaterName.length + 7),
                end = it.length - (payLaterName.length + 4),
                textColor = Color.BLACK,
            )
            binding.tncText.setOnHyperLinkedTextViewClickListener {
                openTnc()
            }
        }

        binding.resendButton.setOnClickListener { onResendClicked() }
        binding.verifyButton.setOnClickListener { onVerifyClicked() }
        binding.otpInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only at exactly otpLength characters, so partial input
                // cannot be submitted and the button is disabled again as soon as a character is
                // deleted.
                binding.verifyButton.isEnabled = s?.length == otpLength
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // With 30 passed in, interval differs from countDownSeconds, so the timer ticks every
        // second from 30 down to 0.
        startCountDown(resendIntervalMinutes)
        this.activity?.showKeyboard()
    }

    private fun onResendClicked() {
        // Nothing is sent or tracked unless the fragment is still attached to an activity.
        activity?.let {
            PayLaterAnalytics.trackResendOtp(
                base64Request.asAuthModel(),
                transactionRefNo,
                dueDate,
            )

            AlraLin.getPayLater().initiatePaymentWithResendOtp(
                transactionRefNo,
                base64Request,
                checksum,
                object : ResponseListener<PayLaterInitiatePaymentResendResult> {
                    override fun onEvent(response: Response<PayLaterInitiatePaymentResendResult>) {
                        when (response) {
                            Response.Loading -> {
                                showLoading()
                            }
                            is Response.Error -> {
                                hideLoading()
                                onError(response.throwable)
                            }
                            is Response.Complete<*> -> {
                                hideLoading()
                                // Only a successful resend restarts the countdown; on an error the
                                // resend button stays visible, and onError decides what to show.
                                startCountDown(resendIntervalMinutes)
                            }
                        }
                    }
                },
            )
        }
    }

    private fun onVerifyClicked() {
        // An empty input only turns on the error state without a message; any text is cleared of
        // old errors and submitted as it is.
        binding.otpInput.editText?.let { input ->
            if (input.text.isNotEmpty()) {
                setError(withError = false)
                verifyOtp(input.text.toString())
            } else {
                setError(withError = true)
            }
        }
    }

    private fun verifyOtp(enteredOtp: String) {
        // The same guard as in resend: with no activity, neither the analytics event nor the
        // payment call is made.
        activity?.let {
            PayLaterAnalytics.trackPayWithOtp(
                base64Request.asAuthModel(),
                transactionRefNo,
                dueDate,
            )
            AlraLin.getPayLater().payWithOtp(
                transactionRefNo,
                enteredOtp,
                base64Request,
                checksum,
                object : ResponseListener<PaymentResult> {
                    override fun onEvent(response: Response<PaymentResult>) {
                        when (response) {
                            Response.Loading -> {
                                showLoading()
                            }
                            is Response.Error -> {
                                hideLoading()
                                // An ErrorResult reports both its code and its message to
                                // analytics; any other throwable reports only its message.
                                when (val error = response.throwable) {
                                    is ErrorResult -> {
                                        PayLaterAnalytics.trackPayWithOtpResult(
                                            base64Request.asAuthModel(),
                                            transactionRefNo,
                                            dueDate,
                                            true,
                                            error.code,
                                            error.message,
                                        )
                                    }
                                    else -> {
                                        PayLaterAnalytics.trackPayWithOtpResult(
                                            base64Request.asAuthModel(),
                                            transactionRefNo,
                                            dueDate,
                                            true,
                                            errorMessage = error.message,
                                        )
                                    }
                                }
                                onError(response.throwable)
                            }
                            is Response.Complete<*> -> {
                                hideLoading()
                                PayLaterAnalytics.trackPayWithOtpResult(
                                    base64Request.asAuthModel(),
                                    transactionRefNo,
                                    dueDate,
                                    true,
                                )
                                // The listener's type parameter is PaymentResult, so the Complete
                                // data is cast back to it before it is handed to the host.
                                onPaymentResult(response.data as PaymentResult)
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * With withError false, the inline error is cleared and a non-null error still goes to the
     * host. With withError true, only the incorrect-OTP code gets inline text, any other error is
     * forwarded to the host, and a null error leaves the field in the error state with no text.
     */
    private fun setError(withError: Boolean, error: Throwable? = null) {
        binding.otpInput.isErrorEnabled = withError
        if (withError) {
            (
                error?.let {
                    if (error is ErrorResult && error.code == incorrectOtpCode) {
                        binding.otpInput.error = getString(R.string.invalid_otp)
                    } else {
                        binding.otpInput.error = null
                        paymentCallback?.onError(error)
                    }
                } ?: run {
                    binding.otpInput.error = null
                }
                )
        } else {
            binding.otpInput.error = null
            error?.let { paymentCallback?.onError(error) }
        }
    }

    private fun registerSmsReceiver() {
        // The flagged overload is used only when both the device and the app's target SDK are at
        // least UPSIDE_DOWN_CAKE; in every other case the two-argument form is used.
        activity?.let { activity ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            ) {
                activity.registerReceiver(
                    smsReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                    Context.RECEIVER_EXPORTED,
                )
            } else {
                activity.registerReceiver(
                    smsReceiver,
                    IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                )
            }
        }
    }

    /**
     * The match is not anchored, so it takes the first otpLength digits found anywhere in the
     * text. With a length of 6, "code 1234567" yields "123456". An empty string means no match.
     */
    private fun extractOtp(message: String) = Pattern.compile("(\\d{$otpLength})")
        .matcher(message).run {
            if (find()) {
                group(1) ?: ""
            } else {
                ""
            }
        }

    /**
     * Only an interval equal to countDownSeconds ticks in minutes; any other value ticks in
     * seconds.
     */
    private fun startCountDown(interval: Long) {
        val isMinutes = interval == countDownSeconds
        val duration =
            if (isMinutes) {
                Observable.interval(0, 1, TimeUnit.MINUTES)
            } else {
                Observable.interval(0, 1, TimeUnit.SECONDS)
            }
        // Emits the remaining count from interval down to 0.
        disposables.add(
            duration.take(interval + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .map { tick -> interval - tick }
                .subscribe(
                    {
                        // Reaching 0, or any stream error, swaps the timer for the resend button.
                        if (it > 0) {
                            updateTimer(it, isMinutes)
                        } else {
                            showResend()
                        }
                    },
                    { showResend() },
                ),
        )
    }

    private fun updateTimer(second: Long, isMinutes: Boolean) {
        if (second > 0) {
            binding.resendLabel.visibility = View.GONE
            binding.resendButton.visibility = View.GONE
            binding.timerContainer.visibility = View.VISIBLE
            binding.timerText.visibility = View.VISIBLE
            // The suffix chosen by isMinutes fills the second placeholder of the timer string,
            // after the count.
            binding.timerText.text = String.format(
                getString(R.string.otp_timer_text),
                second,
                if (isMinutes) ",min" else "sec",
            )
        } else {
            showResend()
        }
    }

    private fun showResend() {
        binding.timerContainer.visibility = View.GONE
        binding.timerText.visibility = View.GONE
        binding.resendLabel.visibility = View.VISIBLE
        binding.resendButton.visibility = View.VISIBLE
    }

    /**
     * A message with no matching digits is ignored. Otherwise the code is written into the input,
     * which fires the text watcher, the cursor is moved to its end, and the code is submitted
     * without a tap.
     */
    override fun onSmsReceived(sender: String?, message: String?) {
        if (sender != null && message != null) {
            val extractedOtp = extractOtp(message)
            if (extractedOtp.isNotBlank()) {
                binding.otpInput.editText?.setText(extractedOtp)
                binding.otpInput.editText?.setSelection(extractedOtp.length)
                verifyOtp(extractedOtp)
            }
        }
    }

    fun onPaymentResult(result: PaymentResult) {
        paymentCallback?.onPaymentResult(result)
    }

    /**
     * Every error from the resend and pay calls passes through here, so setError decides whether
     * it is shown inline or sent to the host.
     */
    fun onError(error: Throwable) {
        setError(withError = true, error = error)
    }

    private fun unregisterOnLogout() {
        paymentCallback?.onLogout()
    }

    fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE rather than GONE, so the layout keeps the progress bar's space and does not shift
     * when loading ends.
     */
    fun hideLoading() {
        binding.progress.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Pairs with showKeyboard in onViewCreated, so the keyboard does not stay open when the
        // fragment leaves the foreground.
        this.activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is registered only after onGranted, and unregistering one that was never
        // registered throws, so runCatching absorbs that case.
        runCatching {
            this.activity?.unregisterReceiver(smsReceiver)
        }
    }

    /**
     * The title and the terms address are handed to WebViewActivity, and the keyboard is hidden
     * first so it does not cover the page.
     */
    private fun openTnc() {
        this.context?.hideKeyboard()
        context?.run {
            startActivity(
                WebViewActivity.newIntent(
                    context = this,
                    "${this.getString(R.string.dpay_terms_and_conditions)}",
                    url = tncUrl,
                ),
            )
        }
    }

    override fun onGranted() {
        registerSmsReceiver()
    }

    /**
     * When permission is denied, no receiver is registered and the user has to type the code by
     * hand.
     */
    override fun onDenied() {
        // no-op
    }
}
