/*
 * Declares the payment operations the app calls. Nearly every call pairs a base64 request with its
 * checksum; checkUpiAvailability, setupMerchant and prefetch are the three that take neither.
 * Launch methods take an Activity and a request code, queries take a listener, and one method,
 * payWithWalletAutoDebit, takes both.
 */
package payments

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UserAccountResponse
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails

/**
 * The app's payments entry points (wallets, cards, UPI, net banking, pay-later, UPI direct); every
 * result comes back through the activity result of requestCode or through the listener.
 */
interface PaymentsApi {
    fun payWithOfferTag(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)

    /**
     * Takes the same parameters as payWithOfferTag, so only the method name selects which flow
     * runs.
     */
    fun launchWithOfferTag(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)

    fun valuesUpiPackage(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiPackageName: String)

    fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String)

    /**
     * The only method that takes a Context instead of an Activity.
     */
    fun fetchUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>)

    fun fetchWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>)

    fun launchWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet)

    /**
     * Needs no activity; the UnlinkResult arrives only through the listener.
     */
    fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>)

    fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String)

    /**
     * walletBalance is a non-null Double here, so callers must pass a value even when no balance
     * is known.
     */
    fun payWithWalletAutoDebit(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, walletBalance: Double, offerTag: String, autoDebitListener: ResponseListener<PaymentResult>)

    fun payWithCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType)

    /**
     * Takes the card token and CVV as Strings; processSavedCardPayment takes the whole
     * SavedCardModel instead.
     */
    fun payWithSavedCard(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType)

    fun savedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>)

    fun submitCardToken(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>)

    /**
     * requestCode comes last here, after bankCode, while the other launch methods take it right
     * after the activity.
     */
    fun payWithBank(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int)

    /**
     * upiRef and upiExtra are nullable, and no signed request is needed.
     */
    fun checkUpiAvailability(upi: UPI, upiRef: String?, upiExtra: String?, listener: ResponseListener<UpiAvailability>)

    fun valuesPayLater(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum)

    /**
     * payLaterVendor is nullable only here, and the listener comes before it, as in
     * verifyPayLater.
     */
    fun checkPayLaterAvailability(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLaterVendor: PayLaterEnum?)

    fun requestPayment(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>)

    fun verifyPayLater(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum)

    /**
     * Configures with merchant and account keys rather than a signed request; the Boolean reports
     * the outcome.
     */
    fun setupMerchant(merchantKey: String, accountKey: String, merchantCustomerId: String, responseListener: ResponseListener<Boolean>)

    /**
     * Requires a FragmentActivity, not a plain Activity, and answers through the listener without
     * a request code.
     */
    fun userAccount(activity: FragmentActivity, base64Request: String, checksum: String, responseListener: ResponseListener<UserAccountResponse>)

    fun startRequestFlow(activity: Activity, requestCode: Int, base64Request: String, checksum: String)

    /**
     * All account fields are Strings, including lengths and flags such as mpinLength, mpinSet,
     * isPrimary and otpLength; only verified is a Boolean.
     */
    fun payWithBankAccount(activity: Activity, requestCode: Int, base64Request: String, checksum: String, accountRefId: String, ifsc: String, bankName: String, bankCode: String, accountType: String, deviceFingerPrint: String, customerMobileNumber: String, bankAccountUniqueId: String, maskedAccountNumber: String, mpinLength: String, mpinSet: String, isPrimary: String, otpLength: String, atmPinLength: String, vpa: String, verified: Boolean)

    /**
     * Same parameters as startRequestFlow; only the name selects the screen.
     */
    fun startRequestScreen(activity: Activity, requestCode: Int, base64Request: String, checksum: String)

    /**
     * Takes no input and has no listener, so a caller learns nothing of its outcome.
     */
    fun prefetch()

    fun launchDreamXWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo)

    /**
     * Takes the full cardNumber together with paymentFlow; the BinInfo answer comes through the
     * listener.
     */
    fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>)

    fun openCollectRequestList(activity: Activity, requestCode: Int, base64: String, checkSum: String)

    fun processNewCardPaymentWithNoSavedCard(activity: Activity, requestCode: Int, base64: String, checkSum: String)

    fun processSavedCardPaymentDcc(activity: Activity, requestCode: Int, base64: String, checkSum: String)

    fun processSavedCardPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, savedCard: SavedCardModel)

    /**
     * bankOption may be null, and the list is delivered to the listener as a single String.
     */
    fun getNetBankingList(base64: String, checkSum: String, bankOption: String?, listener: ResponseListener<String>)
}
