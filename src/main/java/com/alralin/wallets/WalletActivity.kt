/*
 * Opens a wallet from intent extras and runs either its account-link flow or its charge flow, then
 * finishes with a complete or error result. createIntent packs the extras, and lazy properties
 * read them back on first use. onCreate sets the layout before initWallet, because the listeners
 * show and hide the progress bar through binding. initWallet picks a handler by wallet type, and
 * the flow decides which of its helpers to start. Activity results go to the handler when it
 * listens for them, and onDestroy releases it.
 */
package com.alralin.wallets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.wallets.models.WalletFlow
import java.io.Serializable
import o.ActivityResultListener
import o.ActivityWalletBinding
import o.BaseWalletExt
import o.MobikwikHandler
import o.AmazonPayHandler
import o.AlraLinHandler
import o.PaytmHandler
import o.PhonePeHandler

class WalletActivity : Activity() {

    companion object {
        /**
         * The extra keys here must match the keys the lazy properties read. offerTags is copied
         * into an ArrayList because putStringArrayListExtra takes only that type, and a null list
         * stays null.
         */
        fun createIntent(context: Context, base64Request: String,
                         checksum: String, flow: WalletFlow,
                         wallet: Wallet, offerTags: List<String>?, chargeUrl: String?, walletBalance: Double?) =
                Intent(context, WalletActivity::class.java).apply {
                    putExtra("flow", flow as Serializable)
                    putExtra("base64_request", base64Request)
                    putExtra("checksum", checksum)
                    putExtra("wallet_type", wallet as Serializable)
                    putExtra("url", chargeUrl)
                    // The cast keeps a null balance as a null Serializable extra, which the
                    // walletBalance reader turns back into null.
                    putExtra("wallet_balance", walletBalance as Serializable?)
                    putStringArrayListExtra("offer_tags", offerTags?.let { ArrayList(it) })
                }
    }

    private lateinit var binding: ActivityWalletBinding
    private var walletHandler: BaseWalletExt? = null

    /**
     * A missing or wrongly typed "flow" extra becomes WalletFlow.NONE, which sends initWallet to
     * its finish() branch.
     */
    private val flow: WalletFlow by lazy {
        intent.getSerializableExtra("flow") as? WalletFlow ?: WalletFlow.NONE
    }

    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request") ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum") ?: ""
    }

    private val offerTags: ArrayList<String>? by lazy {
        intent.extras?.getStringArrayList("offer_tags")
    }

    /**
     * This cast is not nullable, so the "wallet_type" extra must be present and must hold a
     * Wallet; otherwise the first read throws.
     */
    private val walletType: Wallet by lazy {
        intent.getSerializableExtra("wallet_type") as Wallet
    }

    private val chargeUrl: String? by lazy {
        intent.extras?.getString("url")
    }

    private val walletBalance: Double? by lazy {
        // Read as Serializable so a missing or null "wallet_balance" extra stays null instead of
        // turning into 0.0.
        intent.getSerializableExtra("wallet_balance") as? Double
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWallet()
    }

    private fun initWallet() {
        // Each supported Wallet value maps to one handler. For example, PAYTM builds a
        // PaytmHandler from the request, checksum, offer tags and balance, and any other value
        // leaves walletHandler null.
        walletHandler = when (walletType) {
            Wallet.AMAZONPAY -> AmazonPayHandler(base64Request, checksum, offerTags, walletBalance)
            Wallet.PAYTM -> PaytmHandler(base64Request, checksum, offerTags, walletBalance)
            // MobikwikHandler and AlraLinHandler take this activity and a request code, unlike
            // the other handlers.
            Wallet.MOBIKWIK -> MobikwikHandler(this, 787, base64Request, checksum, chargeUrl, offerTags, walletBalance)
            Wallet.PHONEPE -> PhonePeHandler(base64Request, checksum, offerTags, walletBalance)
            Wallet.ALRALIN -> AlraLinHandler(this, 1511, base64Request, checksum, offerTags, chargeUrl, walletBalance)
            else -> null
        }
        // When walletHandler is null, the safe calls skip both flows, and the null check below
        // finishes the activity.
        when (flow) {
            WalletFlow.LINK_ACCOUNT -> walletHandler?.linkAccountHelper?.link(this, object : ResponseListener<WalletDetails> {
                override fun onEvent(response: Response<WalletDetails>) {
                    when (response) {
                        is Response.Complete -> {
                            // The progress bar is hidden before finishing, so a view made visible
                            // by an earlier Loading event is cleared.
                            hideProgress()
                            // response.data is cast to WalletDetails, so a Complete event for this
                            // listener must carry one.
                            finishWithWalletDetails(response.data as WalletDetails)
                        }
                        is Response.Error -> {
                            hideProgress()
                            finishWithError(response.throwable)
                        }
                        Response.Loading -> showProgress()
                    }
                }
            })
            // Charging follows the same Loading, Complete and Error pattern as linking, but
            // reports through the payment-result and charge-error methods.
            WalletFlow.CHARGE -> walletHandler?.chargeHelper?.startPayment(this, object : ResponseListener<PaymentResult> {
                override fun onEvent(response: Response<PaymentResult>) {
                    when (response) {
                        is Response.Complete -> {
                            hideProgress()
                            finishWithPaymentResult(response.data as PaymentResult)
                        }
                        is Response.Error -> {
                            hideProgress()
                            finishWithChargeError(response.throwable)
                        }
                        Response.Loading -> showProgress()
                    }
                }
            })
            else -> finish()
        }
        // Unsupported wallet types leave nothing to run
        if (walletHandler == null) {
            finish()
        }
    }

    /**
     * Result codes are not filtered here; the handler gets every result and decides from
     * requestCode, such as 787 or 1511, what to do with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handlers that listen for activity results get them forwarded
        if (walletHandler is ActivityResultListener) {
            (walletHandler as ActivityResultListener).onActivityResult(this, requestCode, resultCode, data)
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    /**
     * Linking and charging each have their own finish methods, but both pairs call the same shared
     * finishWithCompleteResult and finishWithErrorResult helpers.
     */
    fun finishWithWalletDetails(data: WalletDetails) {
        finishWithCompleteResult(data)
    }

    fun finishWithError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    fun finishWithPaymentResult(data: PaymentResult) {
        finishWithCompleteResult(data)
    }

    fun finishWithChargeError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    /**
     * Back press reports a user-cancelled error instead of closing silently, so the caller always
     * gets an error result.
     */
    override fun onBackPressed() {
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onDestroy() {
        // The handler is released before super.onDestroy, while the activity is still valid.
        walletHandler?.release()
        super.onDestroy()
    }
}
