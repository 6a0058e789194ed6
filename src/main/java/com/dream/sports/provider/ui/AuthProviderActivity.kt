/*
 * Runs a WebView consent and login step and reports its outcome to the calling activity through
 * setResult. onCreate checks the process name against AllowedHosts, reads the redirect URI and API
 * key from the intent, then sets up views and a plugin-backed AuthViewModel whose checkSession
 * call starts the flow. Results from the view model, page-load callbacks in AuthWebViewClient and
 * JavaScript messages through AuthJsBridge all end in finishWithResult. The consentRequired and
 * resultData fields are shared between those callbacks and the back and retry handlers.
 */
package com.dream.sports.provider.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import com.dream.sports.provider.AuthActivityResult
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.android.material.appbar.AppBarLayout
import core.AllowedHosts
import core.ApiKeyConfig
import core.AuthProviderPlugin
import core.AuthViewModel
import core.BackoffConfig
import common.DecodeState
import core.LoginResponse
import core.NetworkConfig
import core.Melvofen
import core.MelvofenConfig
import core.PluginConfig
import core.PluginSettings
import core.RetryConfig
import core.ServerAPIError
import core.TimeoutConfig
import core.TokenStore
import o.BackendSettings
import o.ConsentPrompt
import com.dream.sports.provider.R

/**
 * Every exit uses finishWithResult with RESULT_OK, so callers tell outcomes apart only by the
 * "code" extra and never by the result code.
 */
class AuthProviderActivity : AppCompatActivity() {

    private lateinit var retryButton: AppCompatButton
    /**
     * Stays empty when the "redirect_uri" extra is missing, and validateRedirectUri then finishes
     * with REDIRECT_URI_EMPTY.
     */
    private var redirectUri = ""
    /**
     * Only read when Melvofen is not yet initialized; if it is already running, this key goes
     * unused.
     */
    private var apiKey = ""
    /**
     * Built with toString() on a nullable query value, so a missing parameter becomes the text
     * "null" rather than an empty string, and that text is what checkSession receives.
     */
    private var preAuthSessionId = ""
    lateinit var webView: WebView
    lateinit var toolbarLayout: AppBarLayout
    lateinit var webViewGroup: Group
    lateinit var loaderGroup: Group
    lateinit var genericErrorGroup: Group
    /**
     * Set to true by the error callbacks when the consent page itself fails, reset to false before
     * each load in startAuthFlow, and read by onPageFinished to choose between the page and the
     * error view.
     */
    var consentRequired = false
    lateinit var viewModel: AuthViewModel
    /**
     * Holds the data from the last SOMETHING_WENT_WRONG or unrecognised bridge message; the back
     * key, the toolbar back icon and the non-retry button return it.
     */
    private var resultData = ""

    /**
     * The host check returns before any extras are read, so a rejected process never sets up views
     * or the view model; validateRedirectUri must run after readIntentExtras because it tests the
     * redirectUri read there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Zero enter and exit animations here and in finishWithResult make the screen open and
        // close without a transition.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_layout)
        if (isNonWhitelistedHost()) return
        readIntentExtras(intent)
        validateRedirectUri()
    }

    override fun onDestroy() {
        // The listener is a static slot whose lambda calls this activity's renderState, so it is
        // cleared before the activity goes away.
        ConsentPrompt.listener = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Does not call super, so back always ends the flow as LOGIN_DISMISSED and hands back the
        // last resultData.
        finishWithResult(code = "LOGIN_DISMISSED", data = resultData)
    }

    /**
     * Returns true once it has already finished the activity. When the process name cannot be
     * read, the empty name is looked up in AllowedHosts like any other.
     */
    private fun isNonWhitelistedHost(): Boolean {
        val host = currentProcessName()
        val isValidHost = AllowedHosts.hosts().contains(host)
        if (!isValidHost) {
            val errorCode = -1
            val errorCause = "NON_WHITELISTED_HOST"
            finishWithResult(code = "SOMETHING_WENT_WRONG", errorCode = errorCode, errorCause = errorCause)
            return true
        }
        return false
    }

    /**
     * setupViews must come before initMelvofen, because the observer and the ConsentPrompt
     * listener registered there touch the views. Any exception from initialization finishes with
     * its message and data OPEN_LOGIN_FLOW.
     */
    private fun validateRedirectUri() {
        if (redirectUri.isEmpty()) {
            val errorCode = -1
            val errorCause = "REDIRECT_URI_EMPTY"
            finishWithResult(code = "SOMETHING_WENT_WRONG", errorCode = errorCode, errorCause = errorCause)
            return
        }
        setupViews()
        parsePreAuthSessionId()
        try {
            initMelvofen()
        } catch (e: Exception) {
            e.printStackTrace()
            finishWithResult(code = "SOMETHING_WENT_WRONG", errorCause = e.localizedMessage.orEmpty(), data = "OPEN_LOGIN_FLOW")
        }
    }

    private fun readIntentExtras(intent: Intent) {
        // orEmpty maps a missing extra to "", which validateRedirectUri treats as fatal; a missing
        // apiKey extra falls back to a fixed placeholder instead.
        redirectUri = intent.extras?.getString("redirect_uri").orEmpty()
        apiKey = intent.extras?.getString("apiKey") ?: "default-api-key"
        val uri = Uri.parse(redirectUri)
        preAuthSessionId = uri.getQueryParameter("preAuthSessionId").toString()
    }

    /**
     * Re-derives preAuthSessionId from redirectUri with the same "null"-on-missing behaviour as
     * readIntentExtras.
     */
    private fun parsePreAuthSessionId() {
        val uri = Uri.parse(redirectUri)
        preAuthSessionId = uri.getQueryParameter("preAuthSessionId").toString()
    }

    /**
     * The !! lookups throw if the layout lacks any of these ids. The views start in the loading
     * state, with the loader shown and the WebView and error groups hidden.
     */
    private fun setupViews() {
        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener {
            finishWithResult(code = "LOGIN_DISMISSED", data = resultData)
        }
        retryButton = findViewById<AppCompatButton>(R.id.retryGeneric)!!
        webView = findViewById<WebView>(R.id.webView)!!
        webViewGroup = findViewById<Group>(R.id.webViewGroup)!!
        loaderGroup = findViewById<Group>(R.id.loaderGroup)!!
        genericErrorGroup = findViewById<Group>(R.id.genericErrorGroup)!!
        toolbarLayout = findViewById<AppBarLayout>(R.id.toolbar_layout)!!
        retryButton.setOnClickListener {
            // The button has two roles. Its text equals R.string.retry only after renderState has
            // shown the offline error, and then a click retries; with any other text a click ends
            // the flow as SOMETHING_WENT_WRONG.
            if (retryButton.text.toString() == getString(R.string.retry)) {
                loaderGroup.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.GONE
                webViewGroup.visibility = View.GONE
                renderState()
            } else {
                finishWithResult(code = "SOMETHING_WENT_WRONG", data = resultData)
            }
        }
        toolbarLayout.visibility = View.VISIBLE
        webViewGroup.visibility = View.GONE
        loaderGroup.visibility = View.VISIBLE
        genericErrorGroup.visibility = View.GONE
    }

    /**
     * Uses a linear 5000 ms backoff with 3 retries, a 20000 ms timeout and at least 1000 ms
     * between requests. If Melvofen is already initialized, only the plugin is registered and
     * apiKey is ignored. A failed cast of the plugin or factory throws into the catch in
     * validateRedirectUri.
     */
    private fun initMelvofen() {
        val backoffConfig = BackoffConfig(5000L, NetworkRetrialPolicy.LINEAR)
        val retryConfig = RetryConfig(3, backoffConfig)
        val timeoutConfig = TimeoutConfig(20000L, true)
        val networkConfig = NetworkConfig(
            baseUrl = BackendSettings.baseUrl(),
            isLoggingEnabled = false,
            minRequestInterval = 1000L,
            timeoutConfig = timeoutConfig,
            retryConfig = retryConfig
        )
        val pluginSettings = PluginSettings.Builder(true).networkConfig(networkConfig).build()
        val pluginConfig = PluginConfig({ }, Plugins.AUTH_PROVIDER.pluginName, pluginSettings)
        if (Melvofen.isInitialized()) {
            Melvofen.registerPlugin(pluginConfig)
        } else {
            val apiKeyConfig = ApiKeyConfig(apiKey)
            val plugins = arrayListOf(pluginConfig)
            val melvofenConfig = MelvofenConfig(networkConfig, plugins, apiKeyConfig)
            Melvofen.initialize(melvofenConfig, this)
            Melvofen.registerPlugin(pluginConfig)
        }
        val factory = (Melvofen.getPlugin(Plugins.AUTH_PROVIDER) as AuthProviderPlugin)
            .viewModelFactory() as ViewModelProvider.Factory
        viewModel = ViewModelProvider(this, factory).get(AuthViewModel::class.java)
        // The observer is tied to this activity's lifecycle, so responses arrive only while it is
        // started.
        viewModel.loginResponses().observe(this) { handleLoginResult(it) }
        // The provider asking for the user's consent opens the consent page on this screen.
        ConsentPrompt.listener = { runOnUiThread { renderState() } }
        // Called last, once the observer and listener are in place; its response arrives in
        // handleLoginResult.
        viewModel.checkSession(preAuthSessionId)
    }

    /**
     * Runs again on every startAuthFlow, so each retry re-applies the settings and re-adds the
     * bridge under the same name. JavaScript must be on for the page to reach DreamAuthJSBridge,
     * and LOAD_NO_CACHE makes each load fetch the consent page fresh.
     */
    private fun initWebView() {
        webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webViewClient = AuthWebViewClient()
            webChromeClient = WebChromeClient()
            addJavascriptInterface(AuthJsBridge(), "DreamAuthJSBridge")
        }
    }

    /**
     * Builds the consent URL from redirectUri: the host is kept, the path is replaced by
     * consent-dream-auth, and only the preAuthSessionId, client_id and client_name query values
     * are copied over.
     */
    private fun startAuthFlow() {
        initWebView()
        val uri = Uri.parse(redirectUri)
        val newUri = Uri.Builder()
            .scheme(decodeValue(false, intArrayOf(0, 5, 0, 0), byteArrayOf(0, 0, 0, 0, 1)).intern())
            .authority(uri.host)
            .appendPath("consent-dream-auth")
            .appendQueryParameter("preAuthSessionId", uri.getQueryParameter("preAuthSessionId"))
            .appendQueryParameter("client_id", uri.getQueryParameter("client_id"))
            .appendQueryParameter("client_name", uri.getQueryParameter("client_name"))
            .build()

        val cookieManager = CookieManager.getInstance()
        Melvofen.instance()
        // Stores the refresh token as a cookie for the backend base URL, so the WebView sends it
        // with requests to that URL.
        cookieManager.setCookie(BackendSettings.baseUrl(), "refreshToken=${TokenStore.refreshToken()}")

        toolbarLayout.visibility = View.VISIBLE
        loaderGroup.visibility = View.VISIBLE
        val detailContainer = findViewById<ConstraintLayout>(R.id.detail_container)!!
        detailContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        // Cleared before loading, so a failure left over from an earlier attempt does not turn
        // this page into the error view.
        consentRequired = false
        webView.loadUrl(newUri.toString())
    }

    /**
     * Reached from the retry click, from ERROR_CONSENT_REQUIRED and from the ConsentPrompt
     * listener. When offline it shows the error group with retry text, which switches the retry
     * button into retry mode.
     */
    private fun renderState() {
        if (viewModel.isNetworkConnected()) {
            startAuthFlow()
        } else {
            toolbarLayout.visibility = View.VISIBLE
            loaderGroup.visibility = View.GONE
            webViewGroup.visibility = View.GONE
            genericErrorGroup.visibility = View.VISIBLE
            retryButton.setText(R.string.retry)
            findViewById<AppCompatTextView>(R.id.tryAgainText)!!.setText(R.string.internet_fail)
            findViewById<AppCompatTextView>(R.id.dreamErrorText)!!.setText(R.string.snap)
        }
    }

    /**
     * Defaults give errorCode -1 and empty strings. For example, a back press returns code
     * LOGIN_DISMISSED, errorCode -1, errorCause "" and data equal to resultData.
     */
    private fun finishWithResult(
        code: String = "",
        errorCode: Int = -1,
        errorCause: String = "",
        data: String = ""
    ) {
        val bundle = Bundle().apply {
            putString("code", code)
            putInt("errorCode", errorCode)
            putString("errorCause", errorCause)
            putString("data", data)
        }
        val intent = Intent().apply { putExtras(bundle) }
        setResult(RESULT_OK, intent)
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    /**
     * On API 28 and above the platform call is used; below that, ActivityThread.currentProcessName
     * is invoked by reflection. Any exception, or a null result, yields "".
     */
    private fun currentProcessName(): String {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName")
                    .invoke(null)?.toString() ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    // Rebuilds a string from encodedChars: slice, delta-decode, rotate, optionally reverse, then shift.
    private fun decodeValue(reverse: Boolean, ints: IntArray, bytes: ByteArray?): String =
        synchronized(DecodeState.lock) {
            // ints holds offset, length, shift and rotation in that order. offset plus length must
            // fit within encodedChars, or arraycopy throws.
            val offset = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            var charArray = CharArray(length)
            System.arraycopy(encodedChars, offset, charArray, 0, length)
            // Each output code is twice the input code, plus 1 where bytes[i] is 1, minus the
            // previous output code. For example, inputs 50 and 60 with flags 0 and 1 give 100 and
            // then 121 - 100 = 21. bytes must be at least length long.
            if (bytes != null) {
                val decoded = CharArray(length)
                var delta = 0
                for (i in 0 until length) {
                    val base = charArray[i].code shl 1
                    decoded[i] = (if (bytes[i].toInt() == 1) base + 1 - delta else base - delta).toChar()
                    delta = decoded[i].code
                }
                charArray = decoded
            }
            // Rotates left by rotation places; for example, "abcde" with rotation 2 becomes
            // "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val tmp = CharArray(length)
                System.arraycopy(charArray, 0, tmp, 0, length)
                System.arraycopy(tmp, 0, charArray, length - rotation, rotation)
                System.arraycopy(tmp, rotation, charArray, 0, length - rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                for (i in 0 until length) {
                    reversed[i] = charArray[length - i - 1]
                }
                charArray = reversed
            }
            // Subtracts shift from every code; ints[2] is the same value as shift.
            if (shift > 0) {
                for (i in 0 until length) {
                    charArray[i] = (charArray[i].code - ints[2]).toChar()
                }
            }
            String(charArray)
        }

    /**
     * Property initializers run when the activity is constructed, so this array is set before
     * decodeValue can first run, even though it is declared below it.
     */
    private val encodedChars = charArrayOf('4', 'n', 't', 'r', 'q')

    /**
     * A null response falls to the else branch. Each payload cast assumes the type that goes with
     * its result; a wrong type, a null payload or a missing "code" parameter throws into the catch
     * below, which reports OPEN_LOGIN_FLOW.
     */
    private fun handleLoginResult(response: LoginResponse?) {
        try {
            when (response?.loginResult()) {
                LoginResult.MARK_CONSENT_SUCCESS -> {
                    val markConsentUri = response!!.payload() as String
                    val uri = Uri.parse(markConsentUri)
                    val code = uri.getQueryParameter("code")!!
                    finishWithResult(code = "LOGIN_SUCCESS", data = code)
                }

                // Does not finish; it loads the consent page, or shows the offline error.
                LoginResult.ERROR_CONSENT_REQUIRED -> renderState()
                LoginResult.ERROR_USER_LOGGED_OUT -> {
                    val error = response!!.payload() as ServerAPIError
                    val errorCode = error.errorInfo().code()
                    val cause = error.errorInfo().cause()
                    finishWithResult(code = "LOGGED_OUT", errorCode = errorCode, errorCause = cause)
                }

                LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE -> finishWithResult(
                    code = "SOMETHING_WENT_WRONG",
                    errorCause = LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE.string
                )

                LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE -> finishWithResult(
                    code = "SOMETHING_WENT_WRONG",
                    errorCause = LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE.string
                )

                LoginResult.ERROR_INVALID_INPUT,
                LoginResult.MARK_CONSENT_ERROR,
                LoginResult.CHECK_SESSION_ERROR -> {
                    val error = response!!.payload() as ServerAPIError
                    finishWithResult(
                        code = "SOMETHING_WENT_WRONG",
                        errorCode = error.errorInfo().code(),
                        errorCause = error.errorInfo().cause()
                    )
                }

                LoginResult.MARK_CONSENT_EXCEPTION,
                LoginResult.EXCEPTION_COROUTINE,
                LoginResult.CHECK_SESSION_EXCEPTION -> {
                    val throwable = response!!.payload() as Throwable
                    // The fallback text is used only when the throwable has no message.
                    val message = throwable.localizedMessage ?: "BUNDLE_RESULT_GENERIC_FAIL"
                    finishWithResult(
                        code = "SOMETHING_WENT_WRONG",
                        errorCause = message,
                        data = "OPEN_LOGIN_FLOW"
                    )
                }

                else -> finishWithResult(
                    code = "SOMETHING_WENT_WRONG",
                    errorCause = "",
                    data = "OPEN_LOGIN_FLOW"
                )
            }
        } catch (e: Exception) {
            val message = e.localizedMessage
            if (message != null) {
                finishWithResult(code = "SOMETHING_WENT_WRONG", errorCause = message, data = "OPEN_LOGIN_FLOW")
            } else {
                finishWithResult(code = "SOMETHING_WENT_WRONG", data = "OPEN_LOGIN_FLOW")
            }
        }
    }

    inner class AuthWebViewClient : WebViewClient() {

        override fun onPageCommitVisible(
            view: WebView?,
            url: String?
        ) {
            super.onPageCommitVisible(view, url)
        }

        /**
         * The error callbacks set consentRequired before the page finishes, so a failed consent
         * page leaves the error group showing instead of the WebView.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!consentRequired) {
                webViewGroup.visibility = View.VISIBLE
                loaderGroup.visibility = View.GONE
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.GONE
            } else {
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
                genericErrorGroup.visibility = View.VISIBLE
                toolbarLayout.visibility = View.VISIBLE
            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only failures whose last path segment is consent-dream-auth, the page built in
            // startAuthFlow, switch to the error view; failed sub-resources are ignored.
            val errorPathType = request?.url?.lastPathSegment
            if (errorPathType == "consent-dream-auth") {
                consentRequired = true
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // The same rule applies to HTTP error statuses: only the consent page response marks
            // consentRequired.
            val errorPathType = request?.url?.lastPathSegment
            if (errorPathType == "consent-dream-auth") {
                consentRequired = true
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    /**
     * JavascriptInterface methods are called on a WebView background thread, so view changes here
     * go through runOnUiThread. The incoming status is matched against AuthActivityResult values,
     * and the returned code is written as a fixed string.
     */
    inner class AuthJsBridge {
        @JavascriptInterface
        fun postMessage(status: String, data: String) {
            when (status) {
                AuthActivityResult.LOGIN_SUCCESS.status -> {
                    finishWithResult(
                        code = "LOGIN_SUCCESS",
                        data = data
                    )
                }

                AuthActivityResult.CONSENT_NOT_PROVIDED.status -> {
                    finishWithResult(
                        code = "CONSENT_NOT_PROVIDED",
                        data = data
                    )
                }

                AuthActivityResult.LOGIN_DISMISSED.status -> {
                    finishWithResult(code = "LOGIN_DISMISSED", data = data)
                }

                AuthActivityResult.LOGIN_DISMISSED.status -> {
                    finishWithResult(code = "LOGIN_DISMISSED", data = data)
                }

                AuthActivityResult.SWITCH_ACCOUNT.status -> {
                    finishWithResult(
                        code = "SWITCH_ACCOUNT",
                        data = data
                    )
                }

                // Does not finish. It keeps data in resultData so that a later back press or
                // error-button click returns it, and shows the error group.
                AuthActivityResult.SOMETHING_WENT_WRONG.status -> {
                    resultData = data
                    runOnUiThread {
                        genericErrorGroup.visibility = View.VISIBLE
                        webViewGroup.visibility = View.GONE
                        loaderGroup.visibility = View.GONE
                    }
                }

                else -> {
                    // Any unrecognised status is treated like SOMETHING_WENT_WRONG: the data is
                    // kept and the error group is shown.
                    resultData = data
                    runOnUiThread {
                        genericErrorGroup.visibility = View.VISIBLE
                        webViewGroup.visibility = View.GONE
                        loaderGroup.visibility = View.GONE
                    }
                }
            }
        }
    }
}
