/*
 * Links an Amazon Pay wallet. link opens the Amazon Pay authorization in a colored custom tab, and
 * onActivityResult reads the result. A granted authorization is then sent to the backend through
 * linkAmazonpayWallet. Progress, success and failure reach the single listener stored by link as
 * Loading, Complete or Error events. The host activity must forward its onActivityResult here, and
 * dispose cancels a pending network request.
 */
package o

import com.apollographql.apollo.api.Input
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.amazon.apay.hardened.external.model.APayAuthResponse
import com.amazon.apay.hardened.external.model.APayError
import com.amazon.apay.hardened.external.model.APayAuthorizationRequest
import com.amazon.apay.hardened.AmazonPay
import io.reactivex.schedulers.Schedulers
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.type.Customer

class AmazonPayLinkFlow(
    val base64Request: String,
    private val checksum: String
) : WalletLinker {

    /**
     * Holds the backend subscription started by startLinking, so that dispose can cancel it.
     */
    private val disposer = CompositeDisposable()
    /**
     * Set by link; until then every notification is silently dropped.
     */
    private var listener: ResponseListener<WalletDetails>? = null
    /**
     * Computed on first use. The raw key goes to the backend, while link hands a derived form of
     * it to the SDK.
     */
    private val appKey: String by lazy { AuthKeys.defaultKey() }

    /**
     * Built from base64Request on first access and reused afterwards.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override fun link(activity: Activity, linkWalletListener: ResponseListener<WalletDetails>) {
        listener = linkWalletListener
        Analytics.trackWalletLinkStart(authModel, Wallet.AMAZONPAY.name)
        val derivedKey = AuthKeys.deriveKey(appKey)
        val context = activity as Context
        val params = buildParams(context)
        val intent = buildIntent(params)
        val linkRequest = APayAuthorizationRequest.create(context, base64Request.asAuthModel().merchantKey, intent)
        val callback = AmazonPay.build(linkRequest, derivedKey)
        // Request code 1 must match the check in onActivityResult, or the result is ignored.
        activity.startActivityForResult(callback, 1)
    }

    private fun buildParams(activity: Context): CustomTabColorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(activity, R.color.dpay_colorPrimary))
            .build()

    private fun buildIntent(params: CustomTabColorSchemeParams): CustomTabsIntent = CustomTabsIntent.Builder()
            .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, params).build()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored.
        if (requestCode == 1) {
            // A cancelled result counts as a user cancellation before the intent is checked for
            // SDK errors.
            if (resultCode == Activity.RESULT_CANCELED) {
                onLinkError(ErrorResult.userCancelled())
            } else if (APayError.fromIntent(data) == null) {
                val response = APayAuthResponse.values(data)
                if (response.status == APayAuthResponse.Status.GRANTED) {
                    Analytics.trackAmazonPayLinkStatus(authModel, true)
                    startLinking(appKey, response.authCode, response.redirectUri)
                } else if (response.status == APayAuthResponse.Status.DENIED) {
                    onLinkError(ErrorResult.userCancelled())
                }
            } else {
                Analytics.trackAmazonPayLinkStatus(authModel, false)
                val error = APayError.fromIntent(data)
                // FE003 is used only when the SDK error carries a name; otherwise an unknown error
                // is sent.
                val errorResult = if (error != null && error.a != null && error.a.name != null)
                    ErrorResult("FE003", error.a.name)
                else ErrorResult.unknown()
                notifyError(errorResult)
            }
        }
    }

    private fun startLinking(authKey: String, authCode: String, redirectUri: String) {
        Analytics.trackAmazonPayLinkAuth(authModel)
        // The request runs on the IO scheduler and reports on the main thread. The listener gets
        // Loading as soon as the subscription starts.
        ApiClient.service()
            .linkAmazonpayWallet(
                authModel.merchantKey, authModel.accountKey,
                buildCustomer(authModel), checksum, base64Request, authCode, authKey, redirectUri
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _ -> listener?.onEvent(Response.Loading) }
            .subscribe({ data: LinkAmazonpayWalletMutation.Data ->
                Analytics.logEvent(authModel, "Success", "AmazonPayLinkAuthStatus")
                // Success turns the returned balance into linked WalletDetails.
                onLinkSuccess(data)
            }) { throwable: Throwable ->
                Analytics.logEvent(authModel, "Failed", "AmazonPayLinkAuthStatus")
                // Network failures skip trackAmazonPayLinkStatus and go straight to the listener.
                notifyError(throwable)
            }
            .apply(disposer::add)
    }

    /**
     * The id is passed directly, while phone, email and meta are wrapped with Input.fromNullable,
     * so null values are allowed.
     */
    private fun buildCustomer(authModel: AuthModel): Customer = Customer(
        authModel.customer.id,
        Input.fromNullable(authModel.customer.phone),
        Input.fromNullable(authModel.customer.email),
        Input.fromNullable(authModel.customer.meta)
    )

    /**
     * Logs a failed link status before notifying, unlike notifyError, which only notifies.
     */
    private fun onLinkError(throwable: Throwable) {
        Analytics.trackAmazonPayLinkStatus(authModel, false)
        notifyError(throwable)
    }

    /**
     * Marks transactions as possible whatever balance is returned.
     */
    private fun onLinkSuccess(data: LinkAmazonpayWalletMutation.Data) {
        listener?.let {
            it.onEvent(Response.Complete(
                WalletDetails(
                    wallet = Wallet.AMAZONPAY,
                    isLinked = true,
                    balance = data.linkAmazonpayWallet.balance,
                    transactionPossible = true
                )
            ))
        }
    }

    /**
     * Does nothing when link has not set a listener, so the error is lost.
     */
    private fun notifyError(throwable: Throwable) =
        listener?.let {
            it.onEvent(Response.Error(throwable))
        }

    /**
     * Cancels an in-flight linking request, after which its success and error handlers no longer
     * run.
     */
    override fun dispose() {
        disposer.dispose()
    }
}
