/*
 * Each method passes its arguments to one WalletController call, reordered to fit that call, and
 * keeps no state of its own. link and pay take only an Activity and requestCode. sendOtp,
 * verifyOtp, verifyOtpWithKyc, fetchWalletDetails and unlink take only a ResponseListener.
 * payOrAutoDebit and autoOrder take both.
 */
package com.alralin.nonui

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import o.WalletController

/**
 * Wallet entry points of the SDK (link, OTP with or without KYC, pay, auto-debit, auto-order, unlink, balance), each
 * handed to WalletController, which picks the wallet's handler.
 */
object WalletOps {

    fun link(activity: Activity, requestCode: Int, base64Request: String, checksum: String, wallet: Wallet) {
        WalletController.INSTANCE.linkAccount(activity, requestCode, wallet, base64Request, checksum)
    }

    fun pay(activity: Activity, requestCode: Int, base64Request: String, checksum: String, wallet: Wallet,
            options: List<String>?) {
        // Unlike the other methods, this calls charge on WalletController itself rather than on
        // INSTANCE. It passes null as the third and last arguments, and passes options on as
        // given, null included, with no emptyList default.
        WalletController.charge(activity, requestCode, null, wallet, base64Request, checksum, options, null)
    }

    fun payOrAutoDebit(activity: Activity, requestCode: Int, base64Request: String, checksum: String,
                       wallet: Wallet, amount: Double, options: List<String>?,
                       autoDebitListener: ResponseListener<PaymentResult>) {
        // amount goes through unchanged, and the PaymentResult comes back through
        // autoDebitListener rather than through requestCode alone.
        WalletController.INSTANCE.autoDebit(wallet, activity, requestCode, base64Request, checksum, options,
            amount, autoDebitListener)
    }

    fun sendOtp(mobileNumber: String, base64Request: String, checksum: String, wallet: Wallet,
                sendOtpListener: ResponseListener<SendOtpResult>, isResend: Boolean = false) {
        // isResend defaults to false, so a first send needs no flag; the caller sets it only when
        // asking again.
        WalletController.INSTANCE.sendOtp(wallet, mobileNumber, base64Request, checksum, isResend, sendOtpListener)
    }

    fun verifyOtp(base64Request: String, checksum: String, wallet: Wallet, otp: String, validateToken: String,
                  verifyOtpListener: ResponseListener<WalletDetails>) {
        WalletController.INSTANCE.verifyOtp(wallet, otp, validateToken, base64Request, checksum, verifyOtpListener)
    }

    fun verifyOtpWithKyc(base64Request: String, checksum: String, wallet: Wallet, otp: String, validateToken: String,
                         dreamXWalletInfo: DreamXWalletInfo, verifyOtpListener: ResponseListener<WalletDetails>) {
        // Same call as verifyOtp, plus the dreamXWalletInfo argument.
        WalletController.INSTANCE.verifyOtpWithKyc(wallet, otp, validateToken, base64Request, checksum, dreamXWalletInfo,
            verifyOtpListener)
    }

    fun autoOrder(base64Request: String, checksum: String, wallet: Wallet, orderType: WalletOrderType,
                  responseListener: ResponseListener<PaymentResult>, activity: Activity? = null,
                  requestCode: Int? = null) {
        // activity and requestCode default to null, so a caller with no screen can place the order
        // with just the listener, and both reach placeAutoOrder as null.
        WalletController.INSTANCE.placeAutoOrder(activity, requestCode, base64Request, checksum, wallet, orderType,
            responseListener)
    }

    fun fetchWalletDetails(base64Request: String, checksum: String, wallet: Wallet,
                           responseListener: ResponseListener<WalletDetails>) {
        WalletController.INSTANCE.fetchWalletDetails(base64Request, checksum, wallet, responseListener)
    }

    fun unlink(base64Request: String, checksum: String, wallet: Wallet,
               unlinkWalletListener: ResponseListener<UnlinkResult>) {
        WalletController.INSTANCE.unlinkWallet(wallet, base64Request, checksum, unlinkWalletListener)
    }
}
