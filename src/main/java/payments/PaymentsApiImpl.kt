/*
 * Implements PaymentsApi by forwarding each call to FeatureExecutor.execute, paired with a fresh
 * result of feature.initState(). Most methods build an action object from their arguments. A few
 * pass a lambda instead, which first calls a ModuleGuard.require method and then starts a wallet,
 * pay-later or UPI-direct flow, so the guard runs only when the executor invokes the lambda.
 * launchDreamXWallet and fetchBinInfo skip both the executor and initState and run their guard and
 * flow directly. The only state the class holds is the feature it was given.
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
import com.alralin.nonui.AlraLin
import o.*

class PaymentsApiImpl(private val feature: PaymentFeature) : PaymentsApi {

    // Builds PayWithPhonePeAction. launchWithOfferTag below has the same signature but builds
    // PayWithGPayAction, so mixing up the two method names changes which action runs.
    override fun payWithOfferTag(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        // Kotlin evaluates arguments left to right, so feature.initState() is called before the
        // action is constructed, and both happen before execute receives them.
        FeatureExecutor.execute(feature.initState(),
                PayWithPhonePeAction(activity, base64, checkSum, offerTag, requestCode))
    }

    override fun launchWithOfferTag(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        FeatureExecutor.execute(feature.initState(),
                PayWithGPayAction(activity, base64, checkSum, offerTag, requestCode))
    }

    // requestCode is second here but last in the PayWithUpiPackageAction call. base64, checkSum
    // and the package name are all Strings, so a reordering mistake would still compile.
    override fun valuesUpiPackage(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiPackageName: String) {
        FeatureExecutor.execute(feature.initState(),
                PayWithUpiPackageAction(activity,base64,checkSum,upiPackageName,requestCode))
    }

    // Follows the same reordering: the vpa String sits between checkSum and requestCode in the
    // constructor call.
    override fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String) {
        FeatureExecutor.execute(feature.initState(),
                PayWithVpaAction(activity,base64,checkSum,vpa,requestCode))
    }

    // Results come back through responseListener rather than an activity result, so no request
    // code is involved.
    override fun fetchUpiApps(
            context: Context,
            base64Request: String,
            checksum: String,
            responseListener: ResponseListener<UpiAppsResponse>
    ) {
        FeatureExecutor.execute(feature.initState(),
                FetchDeviceUpiAppsAction(context, responseListener))
    }

    // WalletDetails are delivered through listener, and the action receives the request strings
    // and the wallet unchanged.
    override fun fetchWalletDetails(
            base64: String,
            checkSum: String,
            wallet: Wallet,
            listener: ResponseListener<WalletDetails>
    ) {
        FeatureExecutor.execute(feature.initState(),
                FetchWalletDetailsAction(base64, checkSum, wallet, listener))
    }

    override fun launchWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet) {
        // Lambda form: nothing inside runs until FeatureExecutor invokes it, so the wallet module
        // check happens inside the executor and not at the call site.
        FeatureExecutor.execute(feature.initState()) {
            ModuleGuard.requireWallet()
            // Passes false as the final argument to WalletFlows.link, and WalletFlows decides what
            // that flag does.
            WalletFlows.link(activity, requestCode, base64, checkSum, wallet, false)
        }
    }

    // Reports an UnlinkResult through listener instead of starting an activity.
    override fun unlinkWallet(
            base64: String,
            checkSum: String,
            wallet: Wallet,
            listener: ResponseListener<UnlinkResult>
    ) {
        FeatureExecutor.execute(feature.initState(),
                UnlinkWalletAction(base64, checkSum, wallet, listener))
    }

    // offerTag is passed as a single String here, whereas payWithWalletAutoDebit wraps its tag in
    // a list.
    override fun payWithWallet(
            activity: Activity,
            requestCode: Int,
            base64: String,
            checkSum: String,
            wallet: Wallet,
            offerTag : String
    ) {
        FeatureExecutor.execute(feature.initState(),
                PayWithWalletAction(activity, requestCode, base64, checkSum, wallet, offerTag))
    }

    override fun payWithWalletAutoDebit(
            activity: Activity,
            requestCode: Int,
            base64: String,
            checkSum: String,
            wallet: Wallet,
            walletBalance:Double,
            offerTag: String,
            autoDebitListener: ResponseListener<PaymentResult>
    ) {
        FeatureExecutor.execute(feature.initState()) {
            ModuleGuard.requireWallet()
            // listOf(*arrayOf(offerTag)) spreads a one-element array into a list, so
            // payOrAutoDebit always receives exactly one tag: "X" becomes [X]. walletBalance and
            // autoDebitListener are passed through unchanged.
            WalletFlows.payOrAutoDebit(activity, requestCode, base64, checkSum, wallet,walletBalance,
                    listOf(*arrayOf(offerTag)),autoDebitListener)
        }
    }

    // Builds SaveCardAndPayAction, so the consentType travels with the new card details to that
    // action.
    override fun payWithCard(
            activity: Activity,
            requestCode: Int,
            base64: String,
            checksum: String,
            cardDetails: CardDetails,
            consentType: ConsentType
    ) {
        FeatureExecutor.execute(feature.initState(),
                SaveCardAndPayAction(activity, requestCode, base64, checksum, cardDetails, consentType))
    }

    // cvv comes before cardToken in both this signature and the action constructor. Both are
    // Strings, so keep the order aligned when editing either side.
    override fun payWithSavedCard(
            activity: Activity,
            requestCode: Int,
            base64: String,
            checkSum: String,
            cvv: String,
            cardToken: String,
            consentType: ConsentType
    ) {
        FeatureExecutor.execute(feature.initState(),
                PayWithSavedCardAction(activity, requestCode, base64, checkSum, cvv, cardToken, consentType))
    }

    // The saved-card list arrives through listener as a List<SavedCardModel>.
    override fun savedCards(
            base64: String,
            checkSum: String,
            listener: ResponseListener<List<SavedCardModel>>
    ) {
        FeatureExecutor.execute(feature.initState(),
                FetchSavedCardsAction(base64, checkSum, listener))
    }

    // Builds DeleteCardAction from the token and delivers a Boolean result through listener.
    override fun submitCardToken(
            base64: String,
            checkSum: String,
            token: String,
            listener: ResponseListener<Boolean>
    ) {
        FeatureExecutor.execute(feature.initState(),
                DeleteCardAction(base64, checkSum, token, listener))
    }

    // requestCode is the last parameter here, unlike most launch methods in this class, and it
    // stays last in PayWithBankAction.
    override fun payWithBank(
            activity: Activity,
            base64: String,
            checkSum: String,
            bankCode: String,
            requestCode: Int
    ) {
        FeatureExecutor.execute(feature.initState(),
                PayWithBankAction(activity, base64, checkSum, bankCode, requestCode))
    }

    // Takes no request strings. upiRef and upiExtra are nullable and are passed to
    // CheckUpiAvailabilityAction as they are, null included.
    override fun checkUpiAvailability(
            upi: UPI,
            upiRef: String?,
            upiExtra: String?,
            listener: ResponseListener<UpiAvailability>
    ) {
        FeatureExecutor.execute(feature.initState(),
                CheckUpiAvailabilityAction(upi, upiRef, upiExtra, listener))
    }

    override fun valuesPayLater(
            activity: Activity,
            requestCode: Int,
            base64: String,
            checkSum: String,
            payLaterVendor: PayLaterEnum
    ) {
        FeatureExecutor.execute(feature.initState()) {
            // If requirePayLater throws, the lambda stops there and the pay-later activity never
            // starts.
            ModuleGuard.requirePayLater()
            // A literal null fills the fifth parameter of startPayLaterActivity, with
            // payLaterVendor after it.
            PayLaterPayments.startPayLaterActivity(activity, requestCode, base64, checkSum, null,payLaterVendor)
        }
    }

    // payLaterVendor is nullable here, unlike in valuesPayLater and verifyPayLater, and comes
    // after listener. The action receives it as given.
    override fun checkPayLaterAvailability(
            base64: String,
            checkSum: String,
            listener: ResponseListener<PayLaterAvailbilityDetails>,
            payLaterVendor:PayLaterEnum?
    ) {
        FeatureExecutor.execute(feature.initState(),
                CheckPayLaterEligibilityAction(base64, checkSum, listener, payLaterVendor))
    }

    // Needs no activity, but it runs PayLaterPayments.autoDebit behind the same pay-later guard
    // and reports the PaymentResult through listener.
    override fun requestPayment(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>) {
        FeatureExecutor.execute(feature.initState()) {
            ModuleGuard.requirePayLater()
            PayLaterPayments.autoDebit(base64,checkSum,listener)
        }
    }

    // Builds UnlinkPayLaterAction, which reports a Boolean through listener.
    override fun verifyPayLater(
            base64: String,
            checkSum: String,
            listener: ResponseListener<Boolean>,
            payLaterVendor: PayLaterEnum
    ) {
        FeatureExecutor.execute(feature.initState(),
                UnlinkPayLaterAction(base64, checkSum, listener,payLaterVendor))
    }

    // Takes merchant and account keys instead of a base64 request and checksum, and reports a
    // Boolean through responseListener.
    override fun setupMerchant(
            merchantKey: String,
            accountKey: String,
            merchantCustomerId: String,
            responseListener: ResponseListener<Boolean>
    ) {
        FeatureExecutor.execute(feature.initState(),
                SetupMerchantAction(merchantKey, accountKey, merchantCustomerId, responseListener))
    }

    // Requires a FragmentActivity rather than a plain Activity and hands it to
    // FetchUpiUserAccountsAction with the request strings.
    override fun userAccount(
            activity: FragmentActivity,
            base64Request: String,
            checksum: String,
            responseListener: ResponseListener<UserAccountResponse>
    ) {
        FeatureExecutor.execute(feature.initState(),
                FetchUpiUserAccountsAction(activity, base64Request, checksum, responseListener))
    }

    // Guards the accounts module, then calls UpiDirectClient.onboardUser. startRequestScreen below
    // uses the same guard but calls manage.
    override fun startRequestFlow(activity: Activity, requestCode: Int, base64Request: String, checksum: String) {
        FeatureExecutor.execute(feature.initState()) {
            ModuleGuard.requireAccounts()
            UpiDirectClient.onboardUser(activity, requestCode, base64Request, checksum)
        }
    }

    // Every argument goes positionally into PayWithBankAccountAction. Most are Strings, even
    // count-like ones such as mpinLength, otpLength and isPrimary, so the compiler cannot catch a
    // swapped pair.
    override fun payWithBankAccount(
            activity: Activity,
            requestCode: Int,
            base64Request: String,
            checksum: String,
            accountRefId: String,
            ifsc: String,
            bankName: String,
            bankCode: String,
            accountType: String,
            deviceFingerPrint: String,
            customerMobileNumber: String,
            bankAccountUniqueId: String,
            maskedAccountNumber: String,
            mpinLength: String,
            mpinSet: String,
            isPrimary: String,
            otpLength: String,
            atmPinLength: String,
            vpa: String,
            verified: Boolean
    ) {
        // Keep this list in step with the signature above. Only requestCode (Int) and verified
        // (Boolean) differ in type from their neighbours.
        FeatureExecutor.execute(feature.initState(),
                PayWithBankAccountAction(activity, requestCode, base64Request, checksum, accountRefId, ifsc, bankName, bankCode,
                    accountType, deviceFingerPrint, customerMobileNumber, bankAccountUniqueId, maskedAccountNumber,
                    mpinLength, mpinSet, isPrimary, otpLength, atmPinLength, vpa, verified))
    }

    override fun startRequestScreen(activity: Activity, requestCode: Int, base64Request: String, checksum: String) {
        FeatureExecutor.execute(feature.initState()) {
            ModuleGuard.requireAccounts()
            UpiDirectClient.manage(activity, requestCode, base64Request, checksum)
        }
    }

    override fun prefetch() {
        // TerminateUpiDirectAction is referenced without a constructor call, so every prefetch
        // passes the same object rather than a new instance.
        FeatureExecutor.execute(feature.initState(), TerminateUpiDirectAction)
    }

    override fun launchDreamXWallet(
            activity: Activity,
            requestCode: Int,
            base64: String,
            checkSum: String,
            walletInfo: DreamXWalletInfo
    ) {
            // Runs directly, without FeatureExecutor or feature.initState(), so the wallet guard
            // and onboarding execute immediately within this call.
            ModuleGuard.requireWallet()
            WalletFlows.onboard(activity, requestCode, base64, checkSum, walletInfo)
    }

    override fun fetchBinInfo(
            base64: String,
            checkSum: String,
            cardNumber: String,
            paymentFlow: BinDetailsPaymentFlow,
            listener: ResponseListener<BinInfo>
    ) {
        // Also runs directly. After the cards guard, AlraLin.getCard().getBinInfo receives the
        // arguments unchanged and answers through listener.
        ModuleGuard.requireCards()
        AlraLin.getCard().getBinInfo(base64, checkSum, cardNumber, paymentFlow, listener)
    }

    // Builds OpenUpiOptionListAction with the request strings and request code.
    override fun openCollectRequestList(activity: Activity, requestCode: Int, base64: String, checkSum: String) {
        FeatureExecutor.execute(feature.initState(),
                OpenUpiOptionListAction(activity, requestCode, base64, checkSum))
    }

    // The next three methods each launch a card screen through its own action:
    // StartAddCardActivityAction here, StartSaveCardActivityAction for the Dcc variant, and
    // StartCardTokenActivityAction, which also carries a SavedCardModel.
    override fun processNewCardPaymentWithNoSavedCard(activity: Activity, requestCode: Int, base64: String, checkSum: String) {
        FeatureExecutor.execute(feature.initState(),
                StartAddCardActivityAction(activity, requestCode, base64, checkSum))
    }

    override fun processSavedCardPaymentDcc(activity: Activity, requestCode: Int, base64: String, checkSum: String) {
        FeatureExecutor.execute(feature.initState(),
                StartSaveCardActivityAction(activity, requestCode, base64, checkSum))
    }

    override fun processSavedCardPayment(
            activity: Activity,
            requestCode: Int,
            base64: String,
            checkSum: String,
            savedCard: SavedCardModel
    ) {
        FeatureExecutor.execute(feature.initState(),
                StartCardTokenActivityAction(activity, requestCode, base64, checkSum, savedCard))
    }

    // bankOption may be null and is passed on as is. CreateNetBankingOrderAction delivers its
    // response as a String through listener.
    override fun getNetBankingList(base64: String, checkSum: String, bankOption: String?, listener: ResponseListener<String>) {
        FeatureExecutor.execute(feature.initState(),
                CreateNetBankingOrderAction(base64, checkSum, bankOption, listener))
    }
}
