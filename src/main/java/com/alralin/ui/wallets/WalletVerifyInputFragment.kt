/*
 * Shows a one-time-password entry screen for linking a wallet, and sends the entered or SMS-read
 * code to the wallet service for verification. The fragment's arguments feed every wallet call and
 * the analytics events. Setup requests SMS permission, and a grant registers a receiver whose
 * messages are scanned for a code of the wallet's length. In parallel, a 30-second countdown hides
 * the resend and change-number buttons until it ends. Verification results drive the progress bar
 * and the input error. A success is passed to the host activity through WalletVerifyListener.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.showKeyboard
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding
import o.Analytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import shared.R
import core.SmsListener
import common.SmsPermissionHelper
import core.Arguments.WalletVerifyInputFragmentArguments
import shared.WalletVerifyListener
import core.Snackbars
import core.argument
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class WalletVerifyInputFragment : BaseFragment<FragmentWalletVerifyCredentialBinding>(),
    SmsPermissionHelper.SmsPermissionListener, SmsListener {

    private val countdownSeconds = 30L

    private val smsPermissionRequestCode = 104

    /**
     * Lazy, so it reads wallet only once; wallet must already hold its final value when the view
     * is first created. For example, MOBIKWIK gives 6, and any wallet not listed gives 5.
     */
    private val otpLength by lazy {
        when (wallet) {
            Wallet.PAYTM, Wallet.MOBIKWIK, Wallet.ALRALIN -> 6
            else -> 5
        }
    }

    private var base64Request by argument("base64_request", "")
    private var checksum by argument("checksum", "")
    private var wallet by argument("wallet_type", Wallet.PAYTM)
    internal var validateToken by argument("validate_token", "")
    private var mobileNumber by argument("mobile_number", "")

    private val smsReceiver by lazy { TelephonySmsBroadcastReceiver(this) }

    private var listener: WalletVerifyListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletVerifyCredentialBinding =
        FragmentWalletVerifyCredentialBinding::inflate

    /**
     * Copies all five request values into the argument-backed properties. It needs to run before
     * onViewCreated, because otpLength and the analytics calls read them there.
     */
    fun applyArguments(arguments: WalletVerifyInputFragmentArguments) {
        this.apply {
            checksum = arguments.checksum
            base64Request = arguments.base64Request
            wallet = arguments.wallet
            validateToken = arguments.validateToken
            mobileNumber = arguments.mobileNumber
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements WalletVerifyListener. Otherwise the
        // verified and cancelled callbacks are dropped without notice.
        if (context is WalletVerifyListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The receiver is registered only from onGranted, so with no permission the user types
            // the code by hand.
            SmsPermissionHelper(it, smsPermissionRequestCode, this).requestSmsPermissionsFromFragment(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mobileNumberText.text = mobileNumber
        binding.otpInputLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(otpLength))
        Analytics.trackWalletOtpLanded(base64Request.asAuthModel(), wallet.name)
        binding.resendButton.setOnClickListener { sendOtp() }
        binding.verifyButton.setOnClickListener { onVerifyClicked() }
        binding.otpInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // The button is enabled only when the length equals otpLength exactly, and the
                // length filter stops longer input. For example, 4 of 5 digits keeps it disabled.
                binding.verifyButton.isEnabled = charSequence?.let { it.length == otpLength } ?: false
            }
        })
        startCountdown()
        activity?.showKeyboard()
    }

    private fun sendOtp() {
        activity?.let {
            // Resending does not restart the countdown from here.
            AlraLin.getWallet().sendOtp(mobileNumber, base64Request, checksum, wallet, SendOtpListener(this), true)
        }
    }

    private fun onVerifyClicked() {
        // Only empty input is rejected locally; any non-empty text, even one shorter than
        // otpLength, is sent to the service.
        binding.otpInputLayout.editText?.let { editText ->
            if (editText.text.isNotEmpty()) {
                setOtpError(false)
                verifyOtp(editText.text.toString())
            } else {
                setOtpError(true)
            }
        }
    }

    private fun verifyOtp(otp: String) {
        activity?.let {
            // The listener may see several events for one call: Loading shows the progress bar,
            // Complete hides it and forwards the details, and Error hides it and marks the input
            // invalid.
            AlraLin.getWallet().verifyOtp(base64Request, checksum, wallet, otp, validateToken, object : ResponseListener<WalletDetails> {
                override fun onEvent(response: Response<WalletDetails>) {
                    if (response is Response.Complete<*>) {
                        hideProgress()
                        onWalletVerified(response.data as WalletDetails)
                    } else if (response is Response.Error) {
                        hideProgress()
                        onVerificationFailed(response.throwable)
                    } else if (response == Response.Loading) {
                        showProgress()
                    }
                }
            })
        }
    }

    private fun setOtpError(showError: Boolean) {
        // Error display is toggled together with the message, so clearing it also removes the
        // space the error takes up.
        binding.otpInputLayout.isErrorEnabled = showError
        if (showError) {
            binding.otpInputLayout.error = getString(R.string.invalid_otp)
        } else {
            binding.otpInputLayout.error = null
        }
    }

    private fun registerSmsReceiver() {
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                it.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // apps targeting Android 14 must pass an export flag for runtime receivers
                it.registerReceiver(
                    smsReceiver,
                    IntentFilter("android.provider.Telephony.SMS_RECEIVED"),
                    Context.RECEIVER_EXPORTED
                )
            } else it.registerReceiver(
                smsReceiver,
                IntentFilter("android.provider.Telephony.SMS_RECEIVED")
            )
        }
    }

    override fun onDenied() {}

    /**
     * Called once the permission is granted, and only then starts listening for incoming SMS.
     */
    override fun onGranted() {
        registerSmsReceiver()
    }

    /**
     * Both sender and message must be non-null. A found code is written into the field, which
     * enables the verify button through the text watcher. The cursor moves to the end, and
     * verification starts without a tap.
     */
    override fun onSmsReceived(sender: String?, message: String?) {
        sender?.let {
            if (message != null) {
                extractOtp(message)?.let {
                    if (!it.isBlank()) {
                        Analytics.trackWalletOtpAutoRead(base64Request.asAuthModel(), wallet.name)
                        binding.otpInputLayout.editText?.setText(it)
                        binding.otpInputLayout.editText?.setSelection(it.length)
                        verifyOtp(it)
                    }
                }
            }
        }
    }

    /**
     * Returns the first run of otpLength digits anywhere in the message. For example, with length
     * 6, "Code 482913 expires" gives "482913", and "1234567" gives "123456". It returns an empty
     * string when nothing matches.
     */
    private fun extractOtp(message: String): String {
        val pattern = Pattern.compile("(\\d{$otpLength})")
        val matcher = pattern.matcher(message)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            ""
        }
    }

    internal fun startCountdown() {
        // interval emits 0, 1, 2 and so on; take(31) keeps 0 through 30, and map turns them into
        // 30 down to 0. Ticks 30 to 1 update the text, and the value 0, about 30 seconds in, ends
        // the countdown. The subscription is added to disposables.
        disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(countdownSeconds + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .map { countdownSeconds - it }
            .subscribe({
                if (it > 0) {
                    updateCountdown(it)
                } else onCountdownFinished()
           }, {
               // A stream error ends the countdown early, so resend still becomes available.
               onCountdownFinished()
           }))
    }

    private fun updateCountdown(remainingSeconds: Long) {
        if (remainingSeconds > 0) {
            binding.changeNumberButton.visibility = View.GONE
            binding.resendButton.visibility = View.GONE
            binding.countdownContainer.visibility = View.VISIBLE
            binding.countdownText.visibility = View.VISIBLE
            // Fills the string resource's format arguments with the remaining seconds and the unit
            // text "sec".
            binding.countdownText.text = String.format(getString(R.string.otp_timer_text), remainingSeconds, "sec")
        } else {
            onCountdownFinished()
        }
    }

    private fun onCountdownFinished() {
        // Each call logs a timeout event, including when it runs from the error path.
        Analytics.trackWalletOtpTimedOut(base64Request.asAuthModel(), wallet.name)
        binding.countdownContainer.visibility = View.GONE
        binding.countdownText.visibility = View.GONE
        binding.changeNumberButton.visibility = View.VISIBLE
        binding.resendButton.visibility = View.VISIBLE
    }

    fun onWalletVerified(walletDetails: WalletDetails) {
        listener?.onWalletVerified(walletDetails)
    }

    fun onVerificationFailed(throwable: Throwable) {
        setOtpError(true)
    }

    fun cancelVerification() {
        listener?.onVerificationCancelled()
    }

    /**
     * Delegates to showProgress.
     */
    internal fun showLoading() = showProgress()

    /** The OTP could not be resent; the user may try again once the countdown ends. */
    internal fun showError() {
        Snackbars.show(binding.root, "", "Couldn't send OTP. Please try again.", false)
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, which happens whenever the permission was denied. runCatching absorbs that
        // failure.
        runCatching { activity?.unregisterReceiver(smsReceiver) }
    }

}
