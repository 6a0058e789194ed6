/*
 * Runs a bank's net-banking payment inside a web view and helps the user through the bank's login
 * and OTP pages. onCreate starts two requests: one for the per-bank configuration, and one that
 * creates the order, whose result URL is loaded. Once the configuration has arrived, each finished
 * page is matched against the configured login and OTP pages, and a script is injected to check
 * that the expected elements exist. The page reports back through JavaScriptBridge, which either
 * promotes the candidate page and wires the native customer-id and password bars, or starts the
 * SMS permission and consent flow that feeds OTPs to a bottom sheet. Bridge methods run off the
 * main thread, so the page and URL fields they share are volatile and UI work is posted with
 * runOnUiThread.
 */
package com.alralin.netbanking

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.cards.otp.AutoOtpReadBottomSheet
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import com.alralin.webview.BaseWebViewActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import java.security.MessageDigest
import java.util.regex.Pattern
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import shared.AuthModelProvider
import shared.LoginScripts
import shared.NetBankingAnalytics
import o.ApiClient
import o.OtpHelper
import o.NetBankingHelper
import core.OtpPageConfig
import shared.OtpReadConfigMapper
import shared.OtpReadConfigProvider
import shared.PaymentAnalytics
import common.SmsPermissionHelper

class NetBankingWebViewActivity : BaseWebViewActivity(), SmsPermissionHelper.SmsPermissionListener,
    SmsRetrieverBroadcastReceiver.Listener, OtpReadConfigProvider, AuthModelProvider {
    /**
     * Read lazily from the extras that newIntent writes. A missing extra becomes an empty string,
     * and for bank_code that makes loadNetBanking finish the activity.
     */
    private val base64Request: String by lazy { intent.extras?.getString("base64_request") ?: "" }
    private val checksum: String by lazy { intent.extras?.getString("checksum") ?: "" }
    private val bankCode: String by lazy { intent.extras?.getString("bank_code") ?: "" }
    /**
     * Decoded on first access and then reused by the config request, every analytics call and
     * provideAuthModel.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }
    /**
     * Stays null until the config request succeeds. While it is null, onPageFinished skips every
     * check, so pages that finish loading before it arrives are never scanned.
     */
    private var netBankingData: GetNetBankingConfigQuery.Data? = null
    /**
     * The last OTP sheet shown. It receives OTPs parsed from the consent flow and is dismissed
     * when consent is refused or the OTP URL scan is disabled.
     */
    private var autoOtpSheet: AutoOtpReadBottomSheet? = null

    /**
     * A login page matched by URL only. It becomes loginPage once loginElementsExist confirms that
     * all three elements exist on the page.
     */
    @Volatile
    private var detectedLoginPage: GetNetBankingConfigQuery.NetBankingPaymentPage? = null

    /**
     * The confirmed login page. setupLoginAssist, the native bar buttons and checkCheckpointPage
     * read it, so all of them do nothing until it is set.
     */
    @Volatile
    private var loginPage: GetNetBankingConfigQuery.NetBankingPaymentPage? = null

    /**
     * An OTP page matched by URL only. elementsExist copies it into otpPage when every element is
     * reported present.
     */
    @Volatile
    private var detectedOtpPage: GetNetBankingConfigQuery.NetBankingPaymentPage? = null

    /**
     * This URL, loginPageUrl and paymentPageUrl are compared by host in isShownPageOn to decide
     * which bridge callbacks are accepted.
     */
    @Volatile
    private var otpPageUrl: String? = null

    @Volatile
    private var loginPageUrl: String? = null

    @Volatile
    private var paymentPageUrl: String? = null

    // Host of the page now shown, set as each page starts: the bridge acts only for the page it
    // expects (the payment page this activity loads, or the login or OTP page it scripts).
    @Volatile
    private var pageHost: String? = null

    /**
     * The latest value the web password field reported through the bridge. submitLogin only checks
     * whether it is blank.
     */
    @Volatile
    private var password: String? = null
    /**
     * Request code for the SMS consent screen, checked again in onActivityResult.
     */
    private val requestCode = 1393
    /**
     * These tags are passed into the injected listener scripts. The bridge gets them back, which
     * tells the customer-id field, the password field and the submit button apart.
     */
    private val customerIdInputTag = "CUSTOMER_ID_INPUT"
    private val passwordInputTag = "PASSWORD_INPUT"
    private val submitTag = "SUBMIT"
    /**
     * The configuration's autoSubmitOTP flag, passed to the OTP sheet.
     */
    private var isChecked: Boolean = false
    /**
     * Starts true and follows the native remember checkbox. onLoginSuccess reads it to decide
     * whether to store the customer id.
     */
    private var rememberCustomerId: Boolean = true
    private var isPasswordVisible: Boolean = false
    /**
     * Created on first use and registered only in startSmsUserConsent. onDestroy unregisters it
     * inside runCatching, because unregisterReceiver throws for a receiver that was never
     * registered.
     */
    private val smsReceiver: SmsRetrieverBroadcastReceiver by lazy {
        SmsRetrieverBroadcastReceiver().apply {
            setListener(this@NetBankingWebViewActivity)
            setRetrieverType(SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT)
        }
    }
    private val disposables = CompositeDisposable()
    /**
     * This activity is both the host and the listener, so the permission outcome comes back
     * through onGranted or onDenied.
     */
    private val smsPermissionHelper = SmsPermissionHelper(this, 102, this)

    /**
     * The confirmed OTP page. Its regexes drive the sheet arguments, consent-message parsing and
     * getOtpReadConfig, and all three have nothing to work with while it is null.
     */
    @Volatile
    private var otpPage: GetNetBankingConfigQuery.NetBankingPaymentPage? = null
    /**
     * Default used until the configuration overwrites it in doOnNext.
     */
    private var otpSubmitTimeInSeconds: Int = 5
    private val preferenceStorage: SharedPreferencesStorage by lazy { SharedPreferencesStorage(this) }
    /**
     * Set when the activity object is constructed and handed to the OTP sheet.
     */
    private var startTime: Long = System.currentTimeMillis()

    /**
     * Set from the saved value in setupLoginAssist or from bridge text-change reports. It is saved
     * on a checkpoint page and needed for submitLogin.
     */
    @Volatile
    private var customerId: String? = null

    override fun createWebViewClient(): WebViewClient {
        return NetBankingWebViewClient()
    }

    override fun createWebChromeClient(): WebChromeClient = NetBankingWebChromeClient()

    override fun getActivityTitle(): String = getString(com.alralin.commons.R.string.dpay_payment)

    // The bank's page takes login and OTP input, so the web view takes focus.
    override fun shouldRequestFocus(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the first load, so every page the view shows can reach it under
        // JSInterface. That is why each bridge method first checks the shown host.
        webView().addJavascriptInterface(JavaScriptBridge(), "JSInterface")
        loadNetBanking()
    }

    private fun loadNetBanking() {
        // Without a bank code the activity finishes without setting any result.
        if (bankCode.isNotEmpty()) {
            getNetBankingConfiguration()
            loadPaymentPage()
        } else {
            this.finish()
        }
    }

    /**
     * Errors are only printed. netBankingData then stays null, and login assist and OTP reading
     * stay off for the rest of the session.
     */
    private fun getNetBankingConfiguration() {
        PaymentAnalytics.logEvent(authModel, "OtpCaptureStart")
        disposables.add(
            ApiClient.service()
                .getNetBankingConfig(
                    authModel.merchantKey,
                    authModel.accountKey,
                    checksum,
                    base64Request,
                    authModel.customer.id,
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { data ->
                    isChecked = data.netBankingConfig.autoSubmitOTP
                    // doOnNext runs on the main thread after observeOn and sets both flags before
                    // netBankingData is stored, so no reader sees the data without them.
                    otpSubmitTimeInSeconds = data.netBankingConfig.otpSubmitTimeInSeconds
                }
                .subscribe({ data -> netBankingData = data }, { throwable -> throwable.printStackTrace() })
        )
    }

    /**
     * Runs on every finished page once a login page is confirmed. A null or empty regex skips the
     * check, and find() accepts a match anywhere in the URL, so each matching page calls
     * onLoginSuccess again.
     */
    private fun checkCheckpointPage(url: String) {
        loginPage?.let { page ->
            if (page.checkpointPageUrlRegex?.takeIf { it.isNotEmpty() }?.let { Pattern.compile(it).matcher(url).find() } == true) {
                onLoginSuccess()
            }
        }
    }

    /**
     * The result arrives asynchronously: the injected script answers through loginElementsExist,
     * which confirms the page or hides the bars. If no configured page matches the URL, both
     * native bars are hidden right away.
     */
    fun checkLoginPage(url: String) {
        netBankingData?.netBankingConfig?.netBankingPaymentPages?.let { pages ->
            OtpHelper.findNetBankingPage(pages, url, false)?.also { page ->
                detectedLoginPage = page
                loginPageUrl = url
                evaluateScript(
                    LoginScripts.loginElementsScript(
                        page.customerIdInputField ?: "",
                        page.passwordInputField ?: "",
                        page.loginButton ?: "",
                    )
                )
            } ?: run {
                showCustomerIdBar(false)
                showPasswordBar(false)
            }
        }
    }

    /**
     * If a confirmed OTP page's URL regex matches, the input-focus script is injected again for
     * the newly loaded page. Otherwise the URL is rescanned unless the page disables scanning, in
     * which case the sheet is dismissed. Without a confirmed page, a scan always runs.
     */
    fun checkOtpPage(url: String) {
        otpPage?.let { page ->
            if (Pattern.compile(page.otpUrlRegex ?: "").matcher(url).find()) {
                page.otpInputField?.let { injectOtpInputScript(it) }
            } else if (otpPage?.disableURLScan != true) {
                detectOtpPage(url)
            } else {
                autoOtpSheet?.dismissAllowingStateLoss()
                // This makes the let block non-null even when no sheet exists, so the elvis below
                // does not also run detectOtpPage.
                Unit
            }
        } ?: detectOtpPage(url)
    }

    /**
     * Remembers the URL and the candidate page, then injects a check whose answer comes back in
     * elementsExist. The true passed to findNetBankingPage here differs from the false in
     * checkLoginPage.
     */
    private fun detectOtpPage(url: String) {
        netBankingData?.netBankingConfig?.netBankingPaymentPages?.let { pages ->
            OtpHelper.findNetBankingPage(pages, url, true)?.let { page ->
                otpPageUrl = url
                detectedOtpPage = page
                evaluateScript(
                    OtpHelper.elementsExistScript(
                        page.showResendButton,
                        page.otpInputField ?: "",
                        page.otpSubmitButton ?: "",
                        page.otpResendLink,
                    )
                )
            }
        }
    }

    /**
     * Runs on the UI thread after loginElementsExist confirms the page. Setting listeners again on
     * a later login page replaces the earlier ones.
     */
    private fun setupLoginAssist() {
        loginPage?.customerIdInputField?.let { customerIdInputField ->
            focusField(customerIdInputField)
            evaluateScript(LoginScripts.inputListenerScript(customerIdInputField, customerIdInputTag))
            // A stored id is written into the web field and preset in customerId, so submitLogin
            // can proceed without the user retyping it. Focus then moves on to the password field.
            preferenceStorage.get(customerIdStorageKey())?.let { savedCustomerId ->
                customerId = savedCustomerId
                evaluateScript(LoginScripts.setValueScript(customerIdInputField, savedCustomerId))
                loginPage?.passwordInputField?.let { focusField(it) }
            }
            showKeyboard()
            showCustomerIdBar(true)
        }
        loginPage?.passwordInputField?.let {
            evaluateScript(LoginScripts.inputListenerScript(it, passwordInputTag))
        }
        loginPage?.loginButton?.let {
            evaluateScript(LoginScripts.buttonListenerScript(it, submitTag))
        }
        // Moves focus to the web password field and logs the remember state. Nothing happens if
        // the confirmed page has no password selector.
        customerIdBar().nextButton.setOnClickListener {
            loginPage?.passwordInputField?.let { passwordInputField ->
                focusField(passwordInputField)
                NetBankingAnalytics.logCustomerIdAction(
                    authModel,
                    bankCode,
                    customerIdBar().rememberCheckBox.isChecked,
                    true,
                )
            }
        }
        customerIdBar().rememberCheckBox.setOnCheckedChangeListener { _, checked ->
            rememberCustomerId = checked
            NetBankingAnalytics.logCustomerIdAction(authModel, bankCode, rememberCustomerId, false)
        }
        // Clicks the web login button only when submitLogin finds both values non-blank. The
        // analytics event is logged on every click either way.
        passwordBar().loginButton.setOnClickListener {
            loginPage?.loginButton?.let { submitLogin(it) }
            NetBankingAnalytics.logPasswordAction(authModel, bankCode, false, true)
        }
        passwordBar().visibilityToggle.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            // TYPE_CLASS_TEXT alone shows plain text. Adding the password variation masks it
            // again.
            if (isPasswordVisible) {
                passwordBar().visibilityToggle.setImageResource(com.alralin.commons.R.drawable.ic_visibility_off_gray_24)
                passwordBar().passwordInput.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                passwordBar().visibilityToggle.setImageResource(com.alralin.commons.R.drawable.ic_visibility_gray_24)
                passwordBar().passwordInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            NetBankingAnalytics.logPasswordAction(authModel, bankCode, isPasswordVisible, false)
        }
    }

    /**
     * Both values come from bridge reports of the web fields, or from the saved id, not from the
     * native bars.
     */
    private fun submitLogin(loginButton: String) {
        if (!customerId.isNullOrBlank() && !password.isNullOrBlank()) {
            evaluateScript(LoginScripts.clickScript(loginButton))
        }
    }

    /**
     * Stores the id under the hashed per-merchant, account, customer and bank key, so it can be
     * restored on the next login page of the same combination.
     */
    private fun onLoginSuccess() {
        if (rememberCustomerId) {
            customerId?.let { preferenceStorage.set(customerIdStorageKey(), it) }
        }
        NetBankingAnalytics.logCheckpointReached(authModel, bankCode, true)
    }

    /**
     * Storage key for the remembered customer id: MD5 of merchant, account, customer and bank.
     */
    private fun customerIdStorageKey(): String {
        val keyByteArray =
            "${authModel.merchantKey}_${authModel.accountKey}_${authModel.customer.id}_$bankCode".toByteArray()
        // A new digest is created on each call, so no MessageDigest state is shared between calls.
        val md5 = MessageDigest.getInstance("MD5")
        return String(md5.digest(keyByteArray))
    }

    private fun injectOtpInputScript(otpInputField: String) {
        evaluateScript(OtpHelper.inputFocusListenerScript(otpInputField))
    }

    private fun focusField(field: String) {
        evaluateScript(LoginScripts.focusScript(field))
    }

    private fun clearPasswordInput() {
        // Called after the web submit button is clicked, so the typed password does not stay in
        // the native bar.
        passwordBar().passwordInput.setText("")
    }

    /**
     * The callback drives the progress indicator. A non-empty URL is loaded and recorded as
     * paymentPageUrl, which is the only host onPaymentComplete accepts. An empty URL just hides
     * progress, and an error finishes the activity with an error result.
     */
    private fun loadPaymentPage() {
        NetBankingHelper.createOrder(base64Request, checksum, bankCode, object : ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                when (response) {
                    is Response.Complete -> {
                        hideProgress()
                        if (!TextUtils.isEmpty(response.data)) {
                            paymentPageUrl = response.data
                            webView().loadUrl(response.data)
                        }
                    }
                    is Response.Error -> {
                        hideProgress()
                        finishWithError(response.throwable)
                    }
                    Response.Loading -> showProgress()
                    else -> {}
                }
            }
        })
    }

    override fun onBackPressed() {
        // Back never leaves directly; the cancel dialog decides.
        createCancelDialog().show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the helper can resolve its own request and call onGranted or onDenied.
        smsPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Method will called after user allow SMS Retriever API permission.
     */
    override fun onGranted() {
        // Unlike onDenied, no consent flow is started here.
        showOtpBottomSheet(true)
    }

    /**
     * Method will called after user deny SMS Retriever API permission.
     */
    override fun onDenied() {
        // The sheet is told there is no SMS permission, and the consent flow below becomes the way
        // an OTP arrives, through onConsentIntent and onActivityResult.
        showOtpBottomSheet(false)
        startSmsUserConsent()
    }

    /**
     * The arguments carry otpPage's sender, body and OTP regexes, the auto-submit flag, the submit
     * time, the permission flag, the OTP URL and the start time. commitAllowingStateLoss avoids an
     * exception if the activity state is already saved. Failures are printed, and autoOtpSheet may
     * already point to the sheet by then.
     */
    private fun showOtpBottomSheet(hasPermission: Boolean) {
        try {
            val sheet = AutoOtpReadBottomSheet()
            val bundle = Bundle()
            bundle.putString("SR", otpPage?.otpSenderRegex)
            bundle.putString("MBR", otpPage?.messageBodyRegex)
            bundle.putString("OTPR", otpPage?.otpRegex)
            bundle.putBoolean("asotp", isChecked)
            bundle.putInt("otpst", otpSubmitTimeInSeconds)
            bundle.putBoolean("has_sms_perm", hasPermission)
            bundle.putString("url", otpPageUrl)
            bundle.putLong("time", startTime)
            sheet.arguments = bundle
            autoOtpSheet = sheet
            this.supportFragmentManager.beginTransaction()
                .add(sheet, "AORBS")
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startSmsUserConsent() {
        SmsRetriever.getClient(this)
            .startSmsUserConsent(null)
        // Apps targeting Android 14 must pass an export flag when registering a receiver at
        // runtime. The receiver is exported because the broadcast comes from Play services, and
        // SEND_PERMISSION limits who may send it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && this.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                smsReceiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                SmsRetriever.SEND_PERMISSION,
                null,
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(smsReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun onConsentIntent(intent: Intent) {
        // The consent screen is launched only when the app lacks SMS permission. Its result
        // returns to onActivityResult with requestCode.
        if (!smsPermissionHelper.hasSmsPermissions()) {
            this.startActivityForResult(intent, requestCode)
        }
    }

    override fun onTimeout() {
        // Logs the capture as failed by timeout. The sheet and receiver are left as they are.
        PaymentAnalytics.logOtpCaptureResult(authModel, false, true, null, otpPageUrl)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A consent result is parsed with the confirmed OTP page's regexes. Only a found OTP is
        // forwarded to the sheet and logged, so the logged found flag is always true here. A
        // refused consent dismisses the sheet.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                    val result = OtpHelper.giveotp(
                        null,
                        otpPage?.otpSenderRegex,
                        otpPage?.messageBodyRegex,
                        otpPage?.otpRegex,
                        message,
                    )
                    if (result.isOtpFound) {
                        result.otp?.let { autoOtpSheet?.setOtpFromSms(it) }
                        PaymentAnalytics.logOtpParsed(
                            authModel,
                            otpPageUrl,
                            result.isOtpFound,
                            result.failParams?.joinToString(","),
                        )
                    }
                }
            } else {
                autoOtpSheet?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        // Disposing cancels the config request, so its callbacks cannot run after destroy.
        disposables.dispose()
        unregisterSmsReceiver()
        super.onDestroy()
    }

    private fun unregisterSmsReceiver() {
        runCatching {
            unregisterReceiver(smsReceiver)
        }
    }

    override fun getOtpReadConfig(): OtpPageConfig? {
        // Null until an OTP page is confirmed in elementsExist.
        return otpPage?.let { OtpReadConfigMapper.toOtpReadConfig(it) }
    }

    override fun provideAuthModel(): AuthModel {
        return authModel
    }

    override fun isCardPayment(): Boolean = false

    override fun isNetBanking(): Boolean {
        return true
    }

    override fun onMessage(message: String) {
    }

    override fun paymentMethodName(): String = "NetBanking"

    /**
     * Returning false keeps every navigation inside this web view.
     */
    inner class NetBankingWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
        ): Boolean {
            return false
        }

        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?,
        ) {
            // Recorded when each page starts, before its scripts can call the bridge, so
            // isShownPageOn compares against the page actually shown.
            pageHost = Uri.parse(url).host
        }

        override fun onPageFinished(
            view: WebView,
            url: String,
        ) {
            // Both config flags are read from netBankingData, so neither check runs before the
            // configuration arrives.
            if (netBankingData?.netBankingConfig?.loginAssist == true) {
                checkLoginPage(url)
                checkCheckpointPage(url)
            }
            if (netBankingData?.netBankingConfig?.autoReadOTP == true) {
                checkOtpPage(url)
            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError,
        ) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel()
        }
    }

    inner class NetBankingWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(
            view: WebView,
            newProgress: Int,
        ) {
            // Progress is shown for every value below 100 and hidden at 100.
            if (newProgress == 100) {
                hideProgress()
            } else {
                showProgress()
            }
        }
    }

    fun finishWithError(throwable: Throwable) {
        // Used by loadPaymentPage when the order request fails.
        finishWithErrorResult(throwable)
    }

    /** Whether the page now shown is on the host of [url], a page this activity loaded or scripted. */
    private fun isShownPageOn(url: String?): Boolean = pageHost == url?.let { Uri.parse(it).host }

    /**
     * These methods run on the web view's JavaScript thread, not the main thread, so UI work is
     * posted with runOnUiThread. Each method returns early unless the shown page is on the host it
     * expects.
     */
    inner class JavaScriptBridge {
        /**
         * Each flag counts as present only when it is exactly the string "true". For example,
         * "true", "false", "false" gives the failure list "submitButton,resendLink". When all
         * three are present, the candidate becomes otpPage and the SMS permission check starts.
         */
        @JavascriptInterface
        fun elementsExist(inputTextExist: String, submitButtonExist: String, resendLinkExist: String) {
            if (!isShownPageOn(otpPageUrl)) return
            var paramsNotMatched: String? = null
            if ("true" != inputTextExist) {
                paramsNotMatched = "inputText"
            }
            if ("true" != submitButtonExist) {
                paramsNotMatched = if (paramsNotMatched == null) "submitButton" else "$paramsNotMatched,submitButton"
            }
            if ("true" != resendLinkExist) {
                paramsNotMatched = if (paramsNotMatched == null) "resendLink" else "$paramsNotMatched,resendLink"
            }
            if (paramsNotMatched == null) {
                otpPage = detectedOtpPage
                smsPermissionHelper.checkAndRequest()
            } else {
                runOnUiThread {
                    PaymentAnalytics.logOtpCaptureResult(authModel, false, false, paramsNotMatched, otpPageUrl)
                }
            }
        }

        /**
         * Accepted only from the payment page's host. A null result or any JSON that Gson cannot
         * parse finishes the activity with an unknown error; otherwise it finishes with the parsed
         * result.
         */
        @JavascriptInterface
        fun onPaymentComplete(paymentResult: String?) {
            if (!isShownPageOn(paymentPageUrl)) return
            try {
                if (paymentResult != null) {
                    val result = Gson().fromJson(paymentResult, PaymentResult::class.java)
                    this@NetBankingWebViewActivity.finishWithCompleteResult(result)
                } else {
                    this@NetBankingWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
                }
            } catch (e: Exception) {
                this@NetBankingWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
            }
        }

        /**
         * Accepted only while the shown page is on the OTP page's host.
         */
        @JavascriptInterface
        fun onInputFocus() {
            if (!isShownPageOn(otpPageUrl)) return
            webView().handleInputFocus()
        }

        /**
         * The flags follow the same exact-"true" rule. Here paramsNotMatched is only compared with
         * null, so its contents do not affect the outcome. The three missing flags are logged
         * separately in both branches.
         */
        @JavascriptInterface
        fun loginElementsExist(
            customerIdInputFieldExist: String,
            passwordInputFieldExist: String,
            submitButtonExist: String,
        ) {
            if (!isShownPageOn(loginPageUrl)) return
            val customerIdMissing = "true" != customerIdInputFieldExist
            val passwordMissing = "true" != passwordInputFieldExist
            val submitButtonMissing = "true" != submitButtonExist
            var paramsNotMatched: String? = null
            if (customerIdMissing) {
                paramsNotMatched = "customerIdInputField"
            }
            if (passwordMissing) {
                paramsNotMatched = if (paramsNotMatched == null) "passwordInputField" else "$paramsNotMatched,submitButton"
            }
            if (submitButtonMissing) {
                paramsNotMatched = if (paramsNotMatched == null) "submitButton" else "$paramsNotMatched,resendLink"
            }
            if (paramsNotMatched == null) {
                // Promoted before setupLoginAssist is posted, so setupLoginAssist reads the
                // confirmed page on the UI thread.
                loginPage = detectedLoginPage
                runOnUiThread {
                    NetBankingAnalytics.logLoginElements(
                        authModel,
                        true,
                        webView().url ?: "",
                        bankCode,
                        submitButtonMissing,
                        passwordMissing,
                        customerIdMissing,
                    )
                    setupLoginAssist()
                }
            } else {
                runOnUiThread {
                    showCustomerIdBar(false)
                    showPasswordBar(false)
                    NetBankingAnalytics.logLoginElements(
                        authModel,
                        false,
                        webView().url ?: "",
                        bankCode,
                        submitButtonMissing,
                        passwordMissing,
                        customerIdMissing,
                    )
                }
            }
        }

        /**
         * Shows the native customer-id bar and logs whether an id is already known.
         */
        @JavascriptInterface
        fun onCustomerIdInputFieldFocused() {
            if (!isShownPageOn(loginPageUrl)) return
            runOnUiThread {
                NetBankingAnalytics.logCustomerIdFocused(authModel, bankCode, customerId != null)
                showCustomerIdBar(true)
            }
        }

        @JavascriptInterface
        fun onPasswordInputFieldFocused() {
            if (!isShownPageOn(loginPageUrl)) return
            runOnUiThread {
                NetBankingAnalytics.logPasswordFocused(authModel, bankCode)
                showPasswordBar(true)
            }
        }

        /**
         * The customer id is only stored. The password is stored and mirrored into the native bar
         * on the UI thread. Any other tag is ignored.
         */
        @JavascriptInterface
        fun onInputFieldTextChanged(value: String, tag: String) {
            if (!isShownPageOn(loginPageUrl)) return
            if (tag == customerIdInputTag) {
                customerId = value
            } else if (tag == passwordInputTag) {
                password = value
                runOnUiThread { passwordBar().passwordInput.setText(value) }
            }
        }

        @JavascriptInterface
        fun onWebPageButtonClicked(tag: String) {
            // Only the submit tag acts: it logs the remember state and clears the native password
            // bar.
            if (!isShownPageOn(loginPageUrl)) return
            if (tag == submitTag) {
                NetBankingAnalytics.logWebSubmitClicked(authModel, bankCode, rememberCustomerId)
                runOnUiThread { clearPasswordInput() }
            }
        }
    }

    companion object {
        /**
         * Creates an intent to launch WebView Activity
         * @param context context
         * @param base64Request String
         * @param checksum String
         * @param bankCode String
         */
        fun newIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            bankCode: String,
        ): Intent {
            // These extra keys must match the ones the lazy fields read at the top of the
            // activity.
            return Intent(context, NetBankingWebViewActivity::class.java).apply {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("bank_code", bankCode)
            }
        }
    }
}
