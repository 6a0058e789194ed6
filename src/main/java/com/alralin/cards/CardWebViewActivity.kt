/*
 * Runs a card payment inside a web view. On creation it either saves a card and pays or starts a
 * tokenized-card ACS payment, loads the URL that request returns, and at the same time fetches an
 * OTP read configuration. As pages finish loading, their URLs are matched against the configured
 * payment pages. A JS probe reports back through OtpJsInterface whether the OTP input, submit
 * button and resend link exist, and only when all three do is the page made current and SMS
 * permission requested. The answer opens the auto-OTP bottom sheet, and a denial also starts the
 * SMS User Consent flow, whose message is parsed with the current page's regexes.
 */
package com.alralin.cards

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.otp.AutoOtpReadBottomSheet
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.getReturnIntent
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import com.alralin.webview.BaseWebViewActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import o.CardTokenPayment
import io.reactivex.schedulers.Schedulers
import core.CardAnalytics
import io.reactivex.disposables.CompositeDisposable
import core.OtpCaptureCallback
import o.ApiClient
import core.OtpConfigSource
import core.OtpPageConfig
import o.OtpHelper
import core.PaymentPageMapper
import o.CardPaymentRequest
import common.SmsPermissionHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.regex.Pattern

class CardWebViewActivity : BaseWebViewActivity(), SmsPermissionHelper.SmsPermissionListener, SmsRetrieverBroadcastReceiver.Listener,
    OtpCaptureCallback, OtpConfigSource {

    /**
     * Set only by newSaveCardIntent or newAcsIntent; it picks the branch in handleTransaction and
     * is reported as the started type in every payment-result event.
     */
    private val transactionType by lazy {
        intent.extras?.getSerializable(KEY_TRANSACTION_TYPE) as CardTransactionType
    }

    /**
     * Falls back to an empty string when the extra is absent; it is both decoded into authModel
     * and sent with the payment and OTP configuration requests.
     */
    private val base64Request by lazy {
        intent.extras?.getString(KEY_BASE64_REQUEST) ?: ""
    }
    private val checksum by lazy {
        intent.extras?.getString(KEY_CHECKSUM) ?: ""
    }
    /**
     * Only newAcsIntent puts a CVV, so it is null for the save-card flow, and startAcs is skipped
     * when it is null.
     */
    private val cvv by lazy {
        intent.extras?.getString(KEY_CVV)
    }
    private val cardIssuer by lazy {
        intent.extras?.getString(KEY_CARD_ISSUER) ?: ""
    }
    private val cardBrand by lazy {
        intent.extras?.getString(KEY_CARD_BRAND) ?: ""
    }
    private val cardType by lazy {
        intent.extras?.getString(KEY_CARD_TYPE) ?: ""
    }
    /**
     * The as? cast yields null when the extra is absent, and then the SAVE_CARD_AND_PAY branch
     * does nothing.
     */
    private val cardDetails by lazy {
        intent.extras?.getSerializable(KEY_CARD_DETAILS) as? CardDetails
    }
    private val isNewCard by lazy {
        intent.extras?.getBoolean("is_new_card") ?: false
    }
    private val consentType by lazy {
        (intent.getSerializableExtra(KEY_CONSENT_TYPE) ?: ConsentType.NONE) as ConsentType
    }
    /**
     * Decoded on first use; every analytics call and the OTP configuration request read it.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * Null until getOTPReadConfiguration succeeds; while null, onPageFinished and matchPaymentPage
     * do nothing, so pages loaded before the response are not scanned for OTP fields.
     */
    private var otpReadConfigData: GetOTPReadConfigQuery.Data? = null

    /**
     * Defaults used until the configuration arrives; both are handed to the OTP sheet as "asotp"
     * and "otpst".
     */
    private var autoSubmitOtp: Boolean = false
    private var otpSubmitTimeInSeconds: Int = 5
    /**
     * Written from the JavaScript interface thread and read in shouldOverrideUrlLoading; once
     * true, navigations are no longer checked for result parameters.
     */
    @Volatile
    private var urlScanDisabled: Boolean = false

    /**
     * URL of the last page that matched the configuration; it goes into analytics events and the
     * sheet arguments.
     */
    @Volatile
    private var currentUrl: String? = null
    // Page whose URL matched; it becomes the current page once its OTP elements are found
    @Volatile
    private var paymentPage: GetOTPReadConfigQuery.PaymentPage? = null
    /**
     * Once set, handleUrl first tests its urlRegex before scanning all pages again, and its
     * sender, body and OTP regexes drive SMS parsing.
     */
    @Volatile
    private var currentPaymentPage: GetOTPReadConfigQuery.PaymentPage? = null

    /**
     * Last sheet shown; it receives the OTP in onActivityResult and is dismissed when consent is
     * declined or a page with URL scanning disabled no longer matches.
     */
    private var otpSheet: AutoOtpReadBottomSheet? = null

    /**
     * Request code for the consent screen, matched in onActivityResult.
     */
    private val smsRequestCode = 1393
    /**
     * Uses the consent retriever type with this activity as listener, so a consent intent arrives
     * through onConsentIntent.
     */
    private val smsReceiver by lazy {
        SmsRetrieverBroadcastReceiver().apply {
            setListener(this@CardWebViewActivity)
            setRetrieverType(SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT)
        }
    }
    /**
     * Holds the configuration subscription so onDestroy can dispose it before a late response
     * reaches this activity.
     */
    private val disposables = CompositeDisposable()
    /**
     * Reports its decision through onGranted or onDenied; permission results are forwarded to it
     * from onRequestPermissionsResult.
     */
    private val permissionHelper = SmsPermissionHelper(this, 102, this)

    /**
     * Read in onCreate; without it startAcs does nothing.
     */
    private var cardToken: String? = null

    override fun getActivityTitle(): String = getString(com.alralin.commons.R.string.dpay_payment)

    // The card page takes OTP input, so the web view takes focus.
    override fun shouldRequestFocus(): Boolean = true

    override fun createWebViewClient(): WebViewClient = PaymentWebViewClient()

    override fun createWebChromeClient(): WebChromeClient {
        return PaymentChromeClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardToken = intent.extras?.getString(KEY_CARD_TOKEN)
        // Registered before any page is loaded, so scripts run later by evaluate can call back
        // through JSInterface.
        webView.addJavascriptInterface(OtpJsInterface(), "JSInterface")
        // The payment request and the configuration fetch below run concurrently; whichever
        // finishes first, pages only get scanned once the configuration is stored.
        handleTransaction(transactionType)
        getOTPReadConfiguration()
    }

    /**
     * Types other than the two handled here start no request.
     */
    private fun handleTransaction(type: CardTransactionType) {
        when (type) {
            CardTransactionType.SAVE_CARD_AND_PAY -> {
                cardDetails?.let {
                    saveCard(it)
                }
            }
            CardTransactionType.ACS -> {
                cvv?.let { startAcs(cvv = it) }
            }
            else -> {
            }
        }
    }

    /**
     * Loading shows the processing dialog; Complete carries the URL to open in the web view; Error
     * is tracked and ends the activity through finishWithThrowable.
     */
    private fun saveCard(cardDetails: CardDetails) {
        CardPaymentRequest(
            base64Request = base64Request,
            checksum = checksum,
            cardDetails = cardDetails,
            consentType = consentType
        ).pay(object : ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                when (response) {
                    is Response.Complete -> {
                        CardAnalytics.trackSaveCardSuccess(authModel)
                        webView.loadUrl(response.data as String)
                    }
                    is Response.Error -> {
                        CardAnalytics.trackSaveCardFailure(authModel, response.throwable.message)
                        finishWithThrowable(response.throwable)
                    }
                    Response.Loading -> {
                        showProcessing()
                    }
                }
            }
        })
    }

    /**
     * Same flow as saveCard, but the request pays with the stored card token and the entered CVV.
     */
    private fun startAcs(cvv: String) {
        cardToken?.let { token ->
            CardTokenPayment(
                base64Request = base64Request,
                checksum = checksum,
                cvv = cvv,
                cardToken = token,
                consentType = consentType
            ).load(object : ResponseListener<String> {
                override fun onEvent(response: Response<String>) {
                    when (response) {
                        is Response.Complete -> {
                            CardAnalytics.trackAcsSuccess(authModel)
                            webView.loadUrl(response.data as String)
                        }
                        is Response.Error -> {
                            CardAnalytics.trackAcsFailure(authModel, response.throwable.message)
                            finishWithThrowable(response.throwable)
                        }
                        Response.Loading -> {
                            showProcessing()
                        }
                    }
                }
            })
        }
    }

    /**
     * Its methods are called by page JavaScript on a WebView background thread, so analytics is
     * moved onto the UI thread and the fields it writes are volatile.
     */
    inner class OtpJsInterface {
        private val activity = this@CardWebViewActivity
        @JavascriptInterface
        fun elementsExist(
            inputTextExist: String,
            submitButtonExist: String,
            resendLinkExist: String
        ) {
            // Builds a comma list of the missing elements in a fixed order; any value other than
            // the exact string "true" counts as missing. For example "true", "false", "false"
            // gives "submitButton,resendLink".
            var missing: String? = null
            if ("true" != inputTextExist) {
                missing = "inputText"
            }
            if ("true" != submitButtonExist) {
                missing = if (missing == null) "submitButton" else "$missing,submitButton"
            }
            if ("true" != resendLinkExist) {
                missing = if (missing == null) "resendLink" else "$missing,resendLink"
            }
            // All three exist: the matched candidate becomes the current page, and the permission
            // check then leads to onGranted or onDenied and the OTP sheet.
            if (missing == null) {
                activity.currentPaymentPage = activity.paymentPage
                activity.permissionHelper.checkAndRequest()
            } else {
                activity.runOnUiThread {
                    CardAnalytics.trackOtpElements(
                        activity.authModel,
                        false,
                        false,
                        missing,
                        activity.currentUrl,
                        activity.cardBrand,
                        activity.cardType,
                        activity.cardIssuer
                    )
                }
            }
        }

        /**
         * Called by the focus listener that handleOtpInput injects when a revisited page still
         * matches the current page's URL regex.
         */
        @JavascriptInterface
        fun onInputFocus() {
            activity.webView.overrideInputType()
        }

        /**
         * URL scanning is switched off first, so a navigation during finishing cannot report a
         * second result; null or unparseable JSON ends with an unknown error.
         */
        @JavascriptInterface
        fun onPaymentComplete(result: String?) {
            activity.urlScanDisabled = true
            try {
                result?.let {
                    activity.finishWithResult(Gson().fromJson(result, PaymentResult::class.java))
                } ?: run {
                    activity.finishWithThrowable(ErrorResult.unknown())
                }
            } catch (e: Exception) {
                activity.finishWithThrowable(ErrorResult.unknown())
            }
        }
    }

    /**
     * The request runs on the io scheduler and is observed on the main thread. doOnNext copies the
     * auto-submit settings before the whole result is stored, and an error is only logged, leaving
     * OTP reading off while the payment goes on.
     */
    private fun getOTPReadConfiguration() {
        CardAnalytics.trackEvent(
            authModel,
            "OtpCaptureStart",
            cardBrand,
            cardType,
            cardIssuer
        )
        disposables.add(
            ApiClient
                .service()
                .getOtpReadConfig(authModel.merchantKey, authModel.accountKey, checksum, base64Request, authModel.customer.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { data ->
                    autoSubmitOtp = data.otpReadConfig.autoSubmitOTP
                    otpSubmitTimeInSeconds = data.otpReadConfig.otpSubmitTimeInSeconds
                }
                .subscribe({
                    otpReadConfigData = it
                }, {
                    Log.d("CardPayActivity", "#getOTPReadConfiguration: error", it)
                })
        )
    }

    /**
     * The "PPDF" tag lookup keeps at most one dialog, and commitAllowingStateLoss lets it be added
     * even after state was saved; nothing is added while finishing or destroyed.
     */
    override fun showProcessing() {
        try {
            if (findProcessingDialog() == null && isFinishing.not() && isDestroyed.not()) {
                supportFragmentManager.beginTransaction()
                    .add(PaymentProcessingDialogFragment(), "PPDF")
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pending transactions are flushed first, so a dialog whose add was just committed can be
     * found by tag and dismissed.
     */
    override fun hideProcessing() {
        try {
            if (supportFragmentManager.isDestroyed.not() && isFinishing.not() && isDestroyed.not()) {
                supportFragmentManager.executePendingTransactions()
                findProcessingDialog()?.let {
                    (it as PaymentProcessingDialogFragment).dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun findProcessingDialog() = supportFragmentManager.findFragmentByTag("PPDF")

    inner class PaymentWebViewClient : WebViewClient() {
        // Each navigation is checked for result parameters unless scanning was switched off;
        // returning false lets the WebView load the URL itself.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (urlScanDisabled.not()) {
                finishWithPaymentUrl(url)
            }
            return false
        }

        // OTP scanning happens only when the configuration has loaded and its autoReadOTP flag is
        // set.
        override fun onPageFinished(view: WebView, url: String) {
            CardAnalytics.trackPageLoaded(authModel, url, cardBrand, cardType, cardIssuer)

            val otpReadConfigData = otpReadConfigData
            otpReadConfigData
                ?.otpReadConfig
                ?.let { data ->
                    if (data.autoReadOTP) {
                        handleUrl(url)
                    }
                }
        }

        // Any SSL error cancels the load, so the page never proceeds.
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }
    }

    /**
     * Ends the payment only when all four query parameters are present. For example
     * ...?status=1&orderId=A7&amount=250.50&txnRefNo=T9 finishes with status 1 and amount 250.5,
     * and autoOTP false. If any parameter is absent nothing happens and navigation continues; a
     * non-numeric status or amount throws and ends with an unknown error.
     */
    private fun finishWithPaymentUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            val status = uri.getQueryParameter("status")
            val orderId = uri.getQueryParameter("orderId")
            val amount = uri.getQueryParameter("amount")
            val txnRefNo = uri.getQueryParameter("txnRefNo")

            if (status != null
                    && orderId != null
                    && amount != null
                    && txnRefNo != null) {

                finishWithResult(result = PaymentResult(
                    Integer.parseInt(status),
                    null,
                    orderId,
                    amount.toDouble(),
                    txnRefNo,
                    null,
                    null,
                    null,
                    null
                ), autoOTP = false)
            }
        } catch (e: Exception) {
            finishWithErrorResult(ErrorResult.unknown())
        }
    }

    /**
     * The processing dialog shows while progress is below 100 and hides at 100.
     */
    inner class PaymentChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                hideProcessing()
            } else {
                showProcessing()
            }
        }
    }

    override fun onBackPressed() {
        // Back opens the cancel dialog instead of closing the payment directly.
        createCancelDialog().show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onGranted() {
        showOtpSheetWithPermission(true)
    }

    /**
     * Without permission the sheet cannot read SMS itself, so the consent receiver is registered
     * to let the user share one message.
     */
    override fun onDenied() {
        showOtpSheetWithPermission(false)
        registerSmsConsentReceiver()
    }

    /**
     * Arguments use the short keys the sheet reads; the regexes are null when no page is current.
     * The sheet is kept in otpSheet so later SMS results and dismissals reach it.
     */
    private fun showOtpSheetWithPermission(permission: Boolean) {
        try {
            val otpSheet = AutoOtpReadBottomSheet()
            otpSheet.arguments = Bundle().apply {
                putString("SR", currentPaymentPage?.senderRegex)
                putString("MBR", currentPaymentPage?.messageBodyRegex)
                putString("OTPR", currentPaymentPage?.otpRegex)
                putBoolean("asotp", autoSubmitOtp)
                putInt("otpst", otpSubmitTimeInSeconds)
                putBoolean("has_sms_perm", permission)
                putString("url", currentUrl)
                putString("c_brand", cardBrand)
                putString("c_type", cardType)
                putString("c_issuer", cardIssuer)
                // startTime is set when the activity object is constructed, so the sheet gets the
                // moment the payment screen started.
                putLong("time", startTime)
            }

            this@CardWebViewActivity.otpSheet = otpSheet

            supportFragmentManager
                .beginTransaction()
                .add(otpSheet, "AORBS")
                .commitAllowingStateLoss()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Three cases when a page is current: its URL regex matches, so the OTP input gets a focus
     * listener; no match with scanning allowed, so all pages are scanned again; no match with
     * disableURLScan set, so the sheet is dismissed. With no current page, every configured page
     * is scanned.
     */
    fun handleUrl(url: String) {
        currentPaymentPage?.let { page ->
            if (Pattern.compile(page.urlRegex).matcher(url).find()) {
                handleOtpInput(page.otpInput)
            } else if (currentPaymentPage?.disableURLScan != true) {
                matchPaymentPage(url)
            } else {
                // Scanning is disabled for this page, so the URL is not matched below
                otpSheet?.dismissAllowingStateLoss()
                Unit
            }
        } ?: matchPaymentPage(url)
    }

    /**
     * The found page is only a candidate: URL and page are recorded and the JS probe runs, and
     * elementsExist decides whether it becomes current. Without configuration or a matching page
     * nothing is recorded.
     */
    private fun matchPaymentPage(url: String) {
        otpReadConfigData?.otpReadConfig?.paymentPages?.let { pages ->
            OtpHelper.findPaymentPage(pages, url)?.let { page ->
                currentUrl = url
                paymentPage = page
                evaluate(
                    OtpHelper.elementsExistScript(
                        page.showResendButton,
                        page.otpInput,
                        page.submitButton,
                        page.resendLink
                    )
                )
            }
        }
    }

    private fun handleOtpInput(otpInput: String) {
        evaluate(OtpHelper.inputFocusListenerScript(otpInput))
    }

    private fun registerSmsConsentReceiver() {
        // A null sender lets a message from any number trigger the consent prompt.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
        // On Android 14 and above, with a matching target SDK, the receiver must be registered
        // with an explicit export flag. Both branches restrict broadcasts to senders holding
        // SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
        }
    }

    /**
     * The consent screen is launched only when SMS permission is absent; its result returns to
     * onActivityResult under smsRequestCode.
     */
    override fun onConsentIntent(intent: Intent) {
        if (permissionHelper.hasSmsPermissions().not()) {
            startActivityForResult(intent, smsRequestCode)
        }
    }

    /**
     * Reports to analytics that the OTP was captured on the current page.
     */
    override fun onOtpCaptureComplete() {
        CardAnalytics.trackOtpElements(
            authModel,
            false,
            true,
            null,
            currentUrl,
            cardBrand,
            cardType,
            cardIssuer
        )
    }

    /**
     * On RESULT_OK the shared message is parsed with the current page's regexes, a found OTP is
     * put into the sheet, and the outcome is tracked with failParams joined by commas. Any other
     * result dismisses the sheet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == smsRequestCode) {
            if (resultCode == RESULT_OK) {
                data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                    val otpParser = OtpHelper.giveotp(
                        null,
                        currentPaymentPage?.senderRegex,
                        currentPaymentPage?.messageBodyRegex,
                        currentPaymentPage?.otpRegex,
                        message
                    )
                    if (otpParser.isOtpFound()) {
                        otpParser.otp?.let {
                            otpSheet?.setOtpFromSms(it)
                        }
                    }

                    CardAnalytics.trackOtpRead(
                        authModel = authModel,
                        url = currentUrl,
                        otp = otpParser.isOtpFound(),
                        sms = otpParser.failParams?.joinToString(",")
                    )

                }
            } else {
                otpSheet?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        // The subscription is disposed and the receiver unregistered before the base class is
        // destroyed.
        disposables.dispose()
        unregisterSmsReceiver()
        super.onDestroy()
    }

    private fun unregisterSmsReceiver() {
        // Fails when the consent receiver was never registered
        runCatching {
            unregisterReceiver(smsReceiver)
        }
    }

    override fun provideAuthModel(): AuthModel = authModel

    private var startTime = System.currentTimeMillis()

    /**
     * Null while no payment page is current; otherwise the current page is mapped to an
     * OtpPageConfig for the OTP capture code.
     */
    override fun currentOtpPageConfig(): OtpPageConfig? = currentPaymentPage?.let { PaymentPageMapper.toOtpPageConfig(it) }

    /**
     * Only a PaymentResult is tracked, and status 1 counts as SUCCESS while null or any other
     * value counts as FAIL. autoOTP defaults to true, and finishWithPaymentUrl passes false. The
     * activity always returns RESULT_OK with the result intent.
     */
    fun <T> finishWithResult(result: T, autoOTP: Boolean = true) {
        val returnIntent: Intent = result.getReturnIntent(null)
        if (result is PaymentResult) {
            val status = result.status
            CardAnalytics.trackPaymentResult(
                authModel = authModel,
                started = transactionType,
                ended = if (status != null && status.toInt() == 1) {
                    PaymentStatus.SUCCESS
                } else {
                    PaymentStatus.FAIL
                },
                autoOTP = autoOTP
            )
        }
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Tracked as FAIL before the error result is returned and the activity finishes.
     */
    fun finishWithThrowable(throwable: Throwable) {
        CardAnalytics.trackPaymentResult(
            authModel = authModel,
            started = transactionType,
            ended = PaymentStatus.FAIL
        )
        finishWithErrorResult(throwable)
    }

    /**
     * The keys are shared by the intent factories and the lazy readers above; changing one needs
     * both sides to agree.
     */
    companion object {

        private const val KEY_BASE64_REQUEST = "base64_request"
        private const val KEY_CHECKSUM = "checksum"
        private const val KEY_CARD_ISSUER = "c_issuer"
        private const val KEY_CARD_BRAND = "c_brand"
        private const val KEY_CARD_TYPE = "c_type"
        private const val KEY_CARD_DETAILS = "c_details"
        private const val KEY_TRANSACTION_TYPE = "transaction_type"
        private const val KEY_CARD_TOKEN = "card_token"
        private const val KEY_CVV = "cvv"
        private const val KEY_CONSENT_TYPE = "consent_type"

        /**
         * Builds the save-and-pay intent, which carries the card details and no token or CVV.
         */
        @JvmStatic
        fun newSaveCardIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardIssuer: String?,
            cardBrand: String?,
            cardType: String?,
            cardDetails: CardDetails,
            consentType: ConsentType
        ) = Intent(context, CardWebViewActivity::class.java).apply {
            putExtra(KEY_TRANSACTION_TYPE, CardTransactionType.SAVE_CARD_AND_PAY as Serializable)
            putExtra(KEY_BASE64_REQUEST, base64Request)
            putExtra(KEY_CHECKSUM, checksum)
            putExtra(KEY_CARD_ISSUER, cardIssuer)
            putExtra(KEY_CARD_BRAND, cardBrand)
            putExtra(KEY_CARD_TYPE, cardType)
            putExtra(KEY_CARD_DETAILS, cardDetails as Serializable)
            putExtra(KEY_CONSENT_TYPE, consentType as Serializable)
        }

        /**
         * Builds the ACS intent, which carries the card token and CVV that startAcs needs; card
         * details are not included.
         */
        @JvmStatic
        fun newAcsIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardIssuer: String?,
            cardBrand: String?,
            cardType: String?,
            cardToken: String,
            cvv: String,
            consentType: ConsentType
        ) = Intent(context, CardWebViewActivity::class.java).apply {
            putExtra(KEY_TRANSACTION_TYPE, CardTransactionType.ACS as Serializable)
            putExtra(KEY_BASE64_REQUEST, base64Request)
            putExtra(KEY_CHECKSUM, checksum)
            putExtra(KEY_CVV, cvv)
            putExtra(KEY_CARD_TOKEN, cardToken)
            putExtra(KEY_CARD_ISSUER, cardIssuer)
            putExtra(KEY_CARD_BRAND, cardBrand)
            putExtra(KEY_CARD_TYPE, cardType)
            putExtra(KEY_CONSENT_TYPE, consentType as Serializable)
        }
    }

    override fun isFeatureEnabled(): Boolean {
        return false
    }

    override fun onMessage(message: String) {

    }
}
