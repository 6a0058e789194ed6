/*
 * Shows a bottom sheet that cannot be dismissed by the user, waits for an OTP by SMS, puts it into
 * the helper view and sends fill, resend and focus scripts to the host through onMessage. Messages
 * arrive from a receiver registered in onCreate or from an inbox scan run during view setup. Both
 * paths parse with OtpHelper.giveotp against the regexes from the arguments and feed
 * setOtpFromSms. The attached context supplies the OTP config and auth model, and most analytics
 * calls return early when either is missing. setState drives the helper view, and states 0 and 4
 * tear the sheet down.
 */
package com.alralin.cards.otp

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alralin.commons.showKeyboard
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import core.OtpConfigSource
import core.getAuthModel
import core.FragmentAutoOtpReadBottomSheetBinding
import core.OTPHelperListener
import core.OtpAnalytics
import o.OtpHelper
import o.OtpParseResult
import core.SmsListener

class AutoOtpReadBottomSheet : BottomSheetDialogFragment(), SmsListener,
    OTPHelperListener {
    private lateinit var binding: FragmentAutoOtpReadBottomSheetBinding
    /**
     * These three fields hold the same attached context when it implements OtpConfigSource:
     * listener receives scripts, callbackBridge supplies getOtpConfig and authHost supplies the
     * auth model.
     */
    private var listener: OtpConfigSource? = null
    private var callbackBridge: OtpConfigSource? = null
    private var authHost : OtpConfigSource? = null
    private var hostContext: Context? = null

    /**
     * This is the lower bound for the inbox query's date column. If arguments exist but lack
     * "time", Bundle.getLong yields 0 and the whole inbox matches; the current time is used only
     * when there are no arguments.
     */
    private val smsTrackingTime by lazy {
        arguments?.getLong("time") ?: System.currentTimeMillis()
    }

    private val telephonySmsBroadcastReceiver by lazy { TelephonySmsBroadcastReceiver(this) }
    private val senderRegex by lazy { arguments?.getString("SR") }
    private val messageBodyRegex by lazy { arguments?.getString("MBR") }
    private val otpRegex by lazy { arguments?.getString("OTPR") }
    private val otpMatchedConfigUrl by lazy { arguments?.getString("url")  }
    private val hasSmsPermission by lazy { arguments?.getBoolean("has_sms_perm") ?: false }
    private val autoSubmitOtp by lazy { arguments?.getBoolean("asotp") ?: false }
    /**
     * The fallback of 5 applies only when arguments are null; with arguments present but no
     * "otpst" key, getInt returns 0.
     */
    private val otpSubmitTimeInSeconds by lazy { arguments?.getInt("otpst") ?: 5 }
    private val cardIssuer by lazy { arguments?.getString("c_issuer") ?: "" }
    private val cardBrand by lazy { arguments?.getString("c_brand") ?: "" }
    private val cardType by lazy { arguments?.getString("c_type") ?: "" }


    private val enterManuallyLabel = "Enter Manually"
    private val resendLabel = "Resend"
    private val autoLabel = "Auto"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
        if (context is OtpConfigSource) {
            listener = context
        }
        if (context is OtpConfigSource) {
            callbackBridge = context
        }
        if (context is OtpConfigSource) {
            authHost = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerSmsListener()
    }

    private fun registerSmsListener() {
        activity?.apply {
            // On API 34+ with a target of 34+, registration passes an explicit export flag;
            // otherwise the two-argument overload is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && this.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                this.registerReceiver(telephonySmsBroadcastReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), Context.RECEIVER_EXPORTED)
            } else {
                this.registerReceiver(telephonySmsBroadcastReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back press, outside touch and swipe-to-hide are all disabled, so the sheet closes
        // through the paths that call setState(0) or setState(4).
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        (dialog as? BottomSheetDialog)?.behavior?.isHideable = false
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoOtpReadBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached before setup, so helper callbacks such as onWaitTimerFinished
        // reach this fragment.
        binding.lOTPHelper.setOTPHelperEventListener(this)
        setupOtpView()
    }

    private fun setupOtpView() {
        reportReadStarted()
        binding.lOTPHelper.apply {

            setOtpSubmitSeconds(otpSubmitTimeInSeconds)
            // Without a host config, the timer and resend limit both become 0.
            setOtpWaitTimerValue(callbackBridge?.getOtpConfig()?.timer ?: 0)
            setResendLimit(callbackBridge?.getOtpConfig()?.resendLimit ?: 0)
        }

        setState(1)

        authHost?.getAuthModel()?.let { model ->
            OtpAnalytics.trackOtpSheetShown(model, otpMatchedConfigUrl, cardBrand, cardType, cardIssuer)
        }

        // The scan runs after state 1 is set, so an OTP found in the inbox moves the view straight
        // on to state 2 or 3.
        if (hasSmsPermission) {
            readInboxSms(hostContext)
        }
    }

    override fun onSmsReceived(sender: String?, message: String?) {
        // A null message is parsed as an empty string. Every parse result is reported, but only a
        // non-null otp reaches setOtpFromSms.
        val operationResult = OtpHelper.giveotp(sender, senderRegex, messageBodyRegex, otpRegex, message ?: "")
        operationResult.otp?.apply {
            setOtpFromSms(this)
        }
        notifyAuthResult(operationResult)
    }


    override fun onEnterManuallyClicked() {
        reportInteraction(enterManuallyLabel)
        finishWithResult()
    }

    override fun onCloseClicked() {
        reportInteraction(enterManuallyLabel)
        finishWithResult()
    }

    override fun onResendClicked() {
        reportInteraction(resendLabel)
        // With no config the resend script is built from an empty link. The view then returns to
        // state 1 to wait again.
        val trigger = callbackBridge?.getOtpConfig()?.resendLink ?: ""
        listener?.onMessage(OtpHelper.clickResendLinkScript(trigger))
        setState(1)
    }

    override fun onOtpSubmitted(otpValue: String, interactionType: String) {
        authHost?.getAuthModel()?.let { model ->
            OtpAnalytics.trackOtpInteraction(model, otpMatchedConfigUrl, interactionType, cardBrand, cardType, cardIssuer)
        }
        // Without a config nothing is filled and the state is left unchanged; setState(4)
        // dismisses the sheet.
        callbackBridge?.getOtpConfig()?.run {
            val operationResult = OtpHelper.fillOtpScript(otpInput, submitButton, otpValue)
            listener?.onMessage(operationResult)
            setState(4)
        }
    }

    override fun onAutoSubmitAborted() {
        val model = (authHost)?.getAuthModel() ?: return
        OtpAnalytics.trackOtpInteraction(model, otpMatchedConfigUrl, "auto_abort", cardBrand, cardType, cardIssuer)
    }



    override fun onWaitTimerFinished() {
        // A config with showResendButton true keeps the sheet open in state 5. A false value or a
        // missing config finishes the flow.
        val resendShown = callbackBridge?.getOtpConfig()?.showResendButton == true
        if (resendShown) {
            reportEvent("OTPTimedOutDisplay")
            setState(5)
        } else {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        // State 0 unregisters and dismisses first; the host is then told to focus the otpInput
        // field and the keyboard is raised for manual entry.
        setState(0)
        val callTimeOut = callbackBridge?.getOtpConfig()?.otpInput ?: ""
        listener?.onMessage(OtpHelper.focusOtpInputScript(callTimeOut))
        activity?.showKeyboard()
    }



    fun setOtpFromSms(otpValue: String) {
        binding.lOTPHelper.setOtpValue(otpValue)
        // The "Auto" interaction is logged only while the helper is not in state 0.
        if (binding.lOTPHelper.getState() != 0) {
            reportInteraction(autoLabel)
        }
        // For example, autoSubmitOtp true selects state 2 and false selects state 3; an OTP found
        // in the inbox follows the same rule.
        if (autoSubmitOtp) {
            setState(2)
        } else {
            setState(3)
        }
        val model = (authHost)?.getAuthModel() ?: return
        OtpAnalytics.trackOtpAutoFilled(model, otpMatchedConfigUrl, cardBrand, cardType, cardIssuer)
    }

    // Looks through inbox messages received since the tracking time for the first one carrying a matching OTP.
    private fun readInboxSms(context: Context?) {
        if (context == null) return
        try {
            val smsInboxCursor = context.contentResolver.query(
                Telephony.Sms.Inbox.CONTENT_URI, null,"date>=?", arrayOf(smsTrackingTime.toString()),null)
            if (smsInboxCursor != null) {
                var index: Int
                while (smsInboxCursor.moveToNext()) {
                    index = smsInboxCursor.getColumnIndex("body")
                    val address = smsInboxCursor.getColumnIndex("address")
                    val msgBody = smsInboxCursor.getString(index)
                    val msgSender = smsInboxCursor.getString(address)
                    val parseResult = OtpHelper.giveotp(msgSender, senderRegex, messageBodyRegex, otpRegex, msgBody)
                    if (parseResult.isOtpFound) {
                        if (parseResult.otp != null) {
                            setOtpFromSms(parseResult.otp ?: return)
                            // The scan stops at the first message yielding a non-null OTP, so
                            // later matches are ignored.
                            break
                        }
                    }
                }
            }
            if (smsInboxCursor != null && !smsInboxCursor.isClosed) {
                smsInboxCursor.close()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    // States 0 and 4 end the flow: the receiver is released and the sheet is dismissed.
    private fun setState(state: Int) {
        when (state) {
            0, 4 -> {
                // The helper gets the final state before the receiver is released and the sheet is
                // dismissed.
                binding.lOTPHelper.setState(state)
                unregisterSmsReceiver()
                dismissAllowingStateLoss()
            } else -> {
                binding.lOTPHelper.setState(state)
            }
        }
    }

    private fun unregisterSmsReceiver() {
        // Unregistering can happen twice, from setState and from onDestroy. unregisterReceiver
        // throws for a receiver that is not registered, so the call is wrapped in runCatching.
        kotlin.runCatching { activity?.unregisterReceiver(telephonySmsBroadcastReceiver) }
    }

    private fun reportReadStarted() {
        val host = authHost ?: return
        // Unlike the other trackers, this one passes getAuthModel() through even if it is null,
        // and returns only when there is no host.
        OtpAnalytics.trackReadStarted(host.getAuthModel(), hasSmsPermission, true, null, otpMatchedConfigUrl, cardBrand, cardType, cardIssuer)
    }

    private fun notifyAuthResult(result: OtpParseResult) {
        val model = (authHost)?.getAuthModel() ?: return
        // failParams are joined with commas, or passed as null when absent.
        OtpAnalytics.trackSmsParsed(model, otpMatchedConfigUrl, result.isOtpFound, result.failParams?.joinToString(","), cardBrand, cardType, cardIssuer)
    }

    private fun reportInteraction(interactionType: String) {
        val model = (authHost)?.getAuthModel() ?: return
        OtpAnalytics.trackButtonClicked(model, interactionType, otpMatchedConfigUrl, cardBrand, cardType, cardIssuer)
    }

    private fun reportEvent(eventType: String) {
        val model = (authHost)?.getAuthModel() ?: return
        OtpAnalytics.trackEvent(model, eventType, cardBrand, cardType, cardIssuer)
    }

    override fun onDetach() {
        // These references are cleared so scripts and config lookups stop reaching a context that
        // is no longer attached.
        listener = null
        callbackBridge = null
        super.onDetach()
    }

    override fun onDestroy() {
        // Stops the helper's wait timer and releases the receiver in case no end state was reached
        // first.
        binding.lOTPHelper.cancelWaitTimer()
        unregisterSmsReceiver()
        super.onDestroy()
    }
}
