/*
 * Implements PaymentSdk without contacting a payment provider: most operations look up a
 * configured mock entry by instrument, action and optionally a name, then replay that entry's
 * response. Each such call does its work inside TaskRunner.launchBlock and reports through one of
 * two channels. Listener-style methods call ResponseListener.onEvent with a value built by
 * MockData. Activity-style methods invoke the callback from ActivityResultCallbacks.lookupCallback
 * with the request code, a result code and an intent. MockData.isSuccess picks the branch, and a
 * delivered flag sends unmatched or error-less cases to MockData's default error; the class keeps
 * no state, and all configuration comes from MockData.
 */
package app

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.app.dream11.react.D11PaymentManager
import com.alralin.commons.ErrorResult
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
import unnamed.InstrumentAction

class MockPaymentSdk : PaymentSdk {
    /**
     * The default null name lets callers that have no identifier match any entry for the
     * instrument and action. For example, fetchSavedCards takes the first CARD/FETCH entry
     * whatever its name.
     */
    private fun findBar(instrument: unnamed.Instrument, action: InstrumentAction, name: String? = null): MockEntry<*>? =
        findBarImpl(instrument, action, name)

    // First configured entry for the instrument and action; the name, when given, is matched ignoring case.
    private fun findBarImpl(instrument: unnamed.Instrument, action: InstrumentAction, name: String?): MockEntry<*>? {
        // Because firstOrNull stops at the first hit, an earlier entry in the list from
        // MockData.list shadows later entries with the same instrument, action and name. With no
        // match the result is null, and every caller then falls back to a default error.
        return MockData.list(MockData.all()).firstOrNull { bar ->
            bar.instrument() == instrument && bar.action() == action && (name == null || bar.name().equals(name, ignoreCase = true))
        }
    }

    /**
     * The class has no fields or caches, so there is nothing to reset.
     */
    override fun clear() {}

    override fun fetchWalletDetails(
        base64: String,
        checkSum: String,
        wallet: Wallet,
        listener: ResponseListener<WalletDetails>
    ) {
        // The lookup and the listener call both happen inside the launched block, on whatever
        // thread TaskRunner.launchBlock chooses, not directly in the caller's frame.
        TaskRunner.launchBlock {
            // The wallet's enum name is compared ignoring case, so each wallet can have its own
            // WALLET/FETCH entry.
            val bar = findBar(unnamed.Instrument.WALLET, InstrumentAction.FETCH, wallet.name)
            // Unlike its siblings, this method does not consult MockData.isSuccess and hands the
            // whole response to MockData.walletDetails. The cast checks only the raw MockResponse
            // type; the MockWalletResponse argument is erased, so a payload of another type is not
            // caught here.
            val delivered = bar?.let { hide ->
                val data = hide.response() as MockResponse<MockWalletResponse>
                listener.onEvent(MockData.walletDetails(wallet, data))
                true
            } ?: false
            // The let block always yields true, so this runs only when no entry matched.
            if (!delivered) {
                listener.onEvent(MockData.defaultError())
            }
        }
    }

    /**
     * Returns at once without invoking any activity-result callback, so no result arrives for this
     * request code from here.
     */
    override fun linkWalletInfo(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo) {
        return
    }

    override fun linkWallet(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        wallet: Wallet
    ) {
        TaskRunner.launchBlock {
            // Unlike the other activity-style methods, this body sits in a try/catch. Any
            // exception while reading or casting the response, or inside the callback, ends in
            // result code 0 with the default error intent.
            try {
                val bar = findBar(unnamed.Instrument.WALLET, InstrumentAction.LINK, wallet.name)
                val delivered = bar?.let {
                    // When MockData.isSuccess returns true, this branch sends 0
                    // (Activity.RESULT_CANCELED) with an error intent. If the response carries no
                    // error, the inner let gives null, and errorIntent receives null instead of an
                    // ErrorResult.
                    if (MockData.isSuccess(it.response())) {
                        ActivityResultCallbacks.lookupCallback()?.invoke(
                            requestCode, 0,
                            MockData.errorIntent(it.response().error()?.let { err -> ErrorResult(err.first(), err.second()) })
                        )
                    } else {
                        // -1 is Activity.RESULT_OK. The response is cast to
                        // MockResponse<MockWalletResponse> and turned into a wallet result, and
                        // that result is wrapped in an intent.
                        ActivityResultCallbacks.lookupCallback()?.invoke(
                            requestCode, -1,
                            MockData.toIntent(MockData.walletResult(wallet, it.response() as MockResponse<MockWalletResponse>))
                        )
                    }
                    // Both branches return true, so once an entry matches, the fallback below is
                    // skipped even when the error was absent.
                    true
                } ?: false
                if (!delivered) {
                    // The null-safe invoke means nothing is delivered when no callback is
                    // registered.
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
                }
            } catch (e: Exception) {
                // This catch also covers a ClassCastException from the cast on the result branch.
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }

    override fun unlinkWallet(
        base64: String,
        checkSum: String,
        wallet: Wallet,
        listener: ResponseListener<UnlinkResult>
    ) {
        TaskRunner.launchBlock {
            // Same lookup key shape as fetchWalletDetails, but with the UNLINK action.
            val bar = findBar(unnamed.Instrument.WALLET, InstrumentAction.UNLINK, wallet.name)
            val delivered = bar?.let {
                // Here the result branch runs when MockData.isSuccess is false, and the listener
                // receives a success wrapping a fixed UnlinkResult message.
                if (!MockData.isSuccess(it.response())) {
                    listener.onEvent(MockData.success(UnlinkResult("unlink successful")))
                    true
                } else {
                    // If error() is null, the let yields null, the elvis gives false, and the
                    // default error below is sent instead. For example, an entry for which
                    // isSuccess is true and error() is null ends in MockData.defaultError().
                    it.response().error()?.let { err ->
                        listener.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                listener.onEvent(MockData.defaultError())
            }
        }
    }

    override fun payWithWallet(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        wallet: Wallet,
        offerTag: String
    ) {
        TaskRunner.launchBlock {
            // Matches WALLET/PAY by wallet name; offerTag plays no part in the lookup.
            val bar = findBar(unnamed.Instrument.WALLET, InstrumentAction.PAY, wallet.name)
            val delivered = bar?.let {
                // The branch order matches linkWallet: isSuccess true leads to the error intent,
                // and isSuccess false leads to RESULT_OK.
                if (MockData.isSuccess(it.response())) {
                    // An error-less response yields false here, so control reaches the
                    // defaultErrorIntent fallback below.
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    // toIntent(true) carries only a boolean flag, not a payment result.
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, -1, MockData.toIntent(true))
                    true
                }
            } ?: false
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }

    override fun payWithWalletDetails(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        wallet: Wallet,
        amount: Double,
        offerTag: String,
        listner: ResponseListener<PaymentResult>
    ) {
        TaskRunner.launchBlock {
            // Uses the WALLET/FETCH entry, the same one fetchWalletDetails reads, so a single
            // configured entry drives both calls.
            val bar = findBar(unnamed.Instrument.WALLET, InstrumentAction.FETCH, wallet.name)
            val delivered = bar?.let {
                if (!MockData.isSuccess(it.response())) {
                    // The success value is a PaymentResult with all nine fields null. Neither
                    // amount nor offerTag reaches it.
                    listner.onEvent(MockData.success(
                        PaymentResult(null, null, null, null, null, null, null, null, null)
                    ))
                    true
                } else {
                    it.response().error()?.let { err ->
                        listner.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                listner.onEvent(MockData.defaultError())
            }
        }
    }

    override fun payWithCard(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType
    ) {
        TaskRunner.launchBlock {
            // No name is passed, so the card details do not affect the choice. The first
            // CARD/SAVE_AND_PAY entry answers every card, and consentType is not read.
            val bar = findBar(unnamed.Instrument.CARD, InstrumentAction.SAVE_AND_PAY)
            val delivered = bar?.let {
                if (MockData.isSuccess(it.response())) {
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, -1, MockData.toIntent(true))
                    true
                }
            } ?: false
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }

    override fun payWithCardToken(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ) {
        TaskRunner.launchBlock {
            // The card token is the lookup name, so each token can have its own CARD/PAY entry.
            // Neither cvv nor consentType is read.
            val bar = findBar(unnamed.Instrument.CARD, InstrumentAction.PAY, cardToken)
            val delivered = bar?.let {
                if (MockData.isSuccess(it.response())) {
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, -1, MockData.toIntent(true))
                    true
                }
            } ?: false
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }

    override fun fetchSavedCards(
        base64: String,
        checkSum: String,
        listener: ResponseListener<List<SavedCardModel>>
    ) {
        TaskRunner.launchBlock {
            // Without a name, the first CARD/FETCH entry serves all callers.
            val bar = findBar(unnamed.Instrument.CARD, InstrumentAction.FETCH)
            val delivered = bar?.let {
                if (!MockData.isSuccess(it.response())) {
                    // The safe cast yields null when the data is not a List. The element type is
                    // erased, so a List of other objects still passes the cast.
                    listener.onEvent(MockData.cards(it.response().data() as? List<SavedCardModel>))
                    true
                } else {
                    it.response().error()?.let { err ->
                        listener.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                listener.onEvent(MockData.defaultError())
            }
        }
    }

    override fun deleteCard(
        base64: String,
        checkSum: String,
        token: String,
        listener: ResponseListener<Boolean>
    ) {
        TaskRunner.launchBlock {
            // The token is the lookup name, so deleting different tokens can produce different
            // outcomes.
            val bar = findBar(unnamed.Instrument.CARD, InstrumentAction.DELETE, token)
            val delivered = bar?.let {
                if (!MockData.isSuccess(it.response())) {
                    // The response data is cast to MockDeleteResult; a
                    // mismatch passes null.
                    listener.onEvent(MockData.deleted(it.response().data() as? MockDeleteResult))
                    true
                } else {
                    it.response().error()?.let { err ->
                        listener.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                listener.onEvent(MockData.defaultError())
            }
        }
    }

    override fun fetchBinInfo(
        base64: String,
        checkSum: String,
        cardNumber: String,
        paymentFlow: BinDetailsPaymentFlow,
        listener: ResponseListener<BinInfo>
    ) {
        TaskRunner.launchBlock {
            // cardNumber and paymentFlow are not used; one CARD/FETCH_BIN_INFO entry answers every
            // card number.
            val bar = findBar(unnamed.Instrument.CARD, InstrumentAction.FETCH_BIN_INFO)
            val delivered = bar?.let {
                if (!MockData.isSuccess(it.response())) {
                    // This hard cast throws ClassCastException when the data is not a MockBinInfo.
                    // There is no catch here, so that exception leaves the launched block and no
                    // listener event is sent.
                    listener.onEvent(MockData.binInfo(it.response().data() as MockBinInfo))
                    true
                } else {
                    it.response().error()?.let { err ->
                        listener.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                listener.onEvent(MockData.defaultError())
            }
        }
    }

    override fun payWithNetBanking(
        activity: Activity,
        base64: String,
        checkSum: String,
        bankCode: String,
        requestCode: Int
    ) {
        TaskRunner.launchBlock {
            // bankCode is not passed, so the first NET_BANKING/PAY entry serves every bank.
            val bar = findBar(unnamed.Instrument.NET_BANKING, InstrumentAction.PAY)
            val delivered = bar?.let {
                // The branch order matches the other activity-style methods: isSuccess true sends
                // 0 with an error intent, and false sends -1 with toIntent(true).
                if (MockData.isSuccess(it.response())) {
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, -1, MockData.toIntent(true))
                    true
                }
            } ?: false
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }

    override fun payWithPhonePe(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        offerTag: String
    ) {
        TaskRunner.launchBlock {
            // A fixed name is matched ignoring case, so the configured entry must carry that name
            // in any letter case.
            val bar = findBar(unnamed.Instrument.UPI, InstrumentAction.PAY, "PHONEPE")
            val delivered = bar?.let {
                if (MockData.isSuccess(it.response())) {
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, -1, MockData.toIntent(true))
                    true
                }
            } ?: false
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }

    override fun payWithGooglePay(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        offerTag: String
    ) {
        TaskRunner.launchBlock {
            // As with payWithPhonePe, a fixed name picks the UPI/PAY entry, so the two methods can
            // answer differently.
            val bar = findBar(unnamed.Instrument.UPI, InstrumentAction.PAY, "GOOGLEPAY")
            val delivered = bar?.let {
                if (MockData.isSuccess(it.response())) {
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, -1, MockData.toIntent(true))
                    true
                }
            } ?: false
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }

    override fun payWithUpiPackage(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        upiPackageName: String
    ) {
        TaskRunner.launchBlock {
            // The package name is the lookup key, so an entry's name must equal the package string
            // apart from case.
            val bar = findBar(unnamed.Instrument.UPI, InstrumentAction.PAY, upiPackageName)
            val delivered = bar?.let {
                if (MockData.isSuccess(it.response())) {
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, -1, MockData.toIntent(true))
                    true
                }
            } ?: false
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }

    override fun checkUpiAvailability(
        upi: UPI,
        base64: String?,
        checkSum: String?,
        listener: ResponseListener<UpiAvailability>
    ) {
        TaskRunner.launchBlock {
            // toDepositChannel can return null. The name is then null, and the first
            // UPI/CHECK_SHOULD_SHOW_SDK entry of any name is used.
            val channel = D11PaymentManager.toDepositChannel(upi)
            val bar = findBar(unnamed.Instrument.UPI, InstrumentAction.CHECK_SHOULD_SHOW_SDK, channel?.name)
            val delivered = bar?.let {
                if (!MockData.isSuccess(it.response())) {
                    // A hard cast with no catch: data that is not a D11PaymentManager.UPIApp
                    // throws, and the listener gets no event.
                    listener.onEvent(MockData.upiAvailability(it.response().data() as D11PaymentManager.UPIApp))
                    true
                } else {
                    it.response().error()?.let { err ->
                        listener.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                listener.onEvent(MockData.defaultError())
            }
        }
    }

    override fun fetchUpiApps(
        context: Context,
        base64Request: String,
        checksum: String,
        responseListener: ResponseListener<UpiAppsResponse>
    ) {
        TaskRunner.launchBlock {
            // context and the request values are not read; the first UPI/FETCH entry answers.
            val bar = findBar(unnamed.Instrument.UPI, InstrumentAction.FETCH)
            val delivered = bar?.let {
                if (!MockData.isSuccess(it.response())) {
                    // A hard cast to MockUpiResponse; a mismatch throws inside the launched block
                    // and nothing is sent.
                    responseListener.onEvent(MockData.upiApps(it.response().data() as MockUpiResponse))
                    true
                } else {
                    it.response().error()?.let { err ->
                        responseListener.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                responseListener.onEvent(MockData.defaultError())
            }
        }
    }

    override fun payWithVpa(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        vpa: String
    ) {
        TaskRunner.launchBlock {
            // The VPA string is the lookup name, so it shares the UPI/PAY key space with the
            // package and fixed-name lookups. An entry with a matching name answers any of them.
            val bar = findBar(unnamed.Instrument.UPI, InstrumentAction.PAY, vpa)
            val delivered = bar?.let {
                if (MockData.isSuccess(it.response())) {
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, -1, MockData.toIntent(true))
                    true
                }
            } ?: false
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }

    override fun payLaterLink(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        payLaterVendor: PayLaterEnum
    ) {
        TaskRunner.launchBlock {
            // The vendor's enum name is compared ignoring case against the entry name.
            val bar = findBar(unnamed.Instrument.PAY_LATER, InstrumentAction.LINK, payLaterVendor.name)
            val delivered = bar?.let {
                if (MockData.isSuccess(it.response())) {
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    // Success returns RESULT_OK with a null intent. The fallback below also uses
                    // null rather than MockData.defaultErrorIntent(), so the receiver must accept
                    // a missing intent in both cases.
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, -1, null)
                    true
                }
            } ?: false
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, null)
            }
        }
    }

    override fun payLaterAvailability(
        base64: String,
        checkSum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
        payLaterVendor: PayLaterEnum?
    ) {
        TaskRunner.launchBlock {
            // A null vendor gives a null name, which matches the first PAY_LATER/FETCH entry of
            // any name.
            val bar = findBar(unnamed.Instrument.PAY_LATER, InstrumentAction.FETCH, payLaterVendor?.name)
            val delivered = bar?.let {
                if (!MockData.isSuccess(it.response())) {
                    // A hard cast to MockWalletResponse. Missing flags become false; for example,
                    // isEligible true with isLinked null gives details with eligible true and
                    // linked false.
                    val response = it.response().data() as MockWalletResponse
                    listener.onEvent(MockData.success(
                        PayLaterAvailbilityDetails(response.isEligible ?: false, response.isLinked ?: false)
                    ))
                    true
                } else {
                    it.response().error()?.let { err ->
                        listener.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                listener.onEvent(MockData.defaultError())
            }
        }
    }

    override fun payLaterPay(
        base64: String,
        checkSum: String,
        listener: ResponseListener<PaymentResult>
    ) {
        TaskRunner.launchBlock {
            // No name is passed, so one PAY_LATER/PAY entry serves every pay-later payment.
            val bar = findBar(unnamed.Instrument.PAY_LATER, InstrumentAction.PAY)
            val delivered = bar?.let {
                if (!MockData.isSuccess(it.response())) {
                    // The success value is a PaymentResult with all nine fields null, as in
                    // payWithWalletDetails.
                    listener.onEvent(MockData.success(
                        PaymentResult(null, null, null, null, null, null, null, null, null)
                    ))
                    true
                } else {
                    it.response().error()?.let { err ->
                        listener.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                listener.onEvent(MockData.defaultError())
            }
        }
    }

    override fun payLaterUnlink(
        base64: String,
        checkSum: String,
        listener: ResponseListener<Boolean>,
        payLaterVendor: PayLaterEnum
    ) {
        TaskRunner.launchBlock {
            // payLaterVendor is not passed to findBar, so all vendors share the first
            // PAY_LATER/UNLINK entry.
            val bar = findBar(unnamed.Instrument.PAY_LATER, InstrumentAction.UNLINK)
            val delivered = bar?.let {
                if (!MockData.isSuccess(it.response())) {
                    // Success carries true; the entry's data is not read.
                    listener.onEvent(MockData.success(true))
                    true
                } else {
                    it.response().error()?.let { err ->
                        listener.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                listener.onEvent(MockData.defaultError())
            }
        }
    }

    override fun initiateUpiPlugin(
        merchantKey: String,
        accountKey: String,
        merchantCustomerId: String,
        responseListener: ResponseListener<Boolean>
    ) {
        TaskRunner.launchBlock {
            // None of merchantKey, accountKey or merchantCustomerId is read; only the entry's
            // outcome matters.
            val bar = findBar(unnamed.Instrument.UPI_PLUGIN, InstrumentAction.INITIATE)
            val delivered = bar?.let {
                if (!MockData.isSuccess(it.response())) {
                    responseListener.onEvent(MockData.success(true))
                    true
                } else {
                    it.response().error()?.let { err ->
                        responseListener.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                responseListener.onEvent(MockData.defaultError())
            }
        }
    }

    override fun fetchUpiPluginAccount(
        activity: FragmentActivity,
        base64Request: String,
        checksum: String,
        responseListener: ResponseListener<UserAccountResponse>
    ) {
        TaskRunner.launchBlock {
            // The activity and request values are not used in the lookup.
            val bar = findBar(unnamed.Instrument.UPI_PLUGIN, InstrumentAction.FETCH)
            val delivered = bar?.let {
                if (!MockData.isSuccess(it.response())) {
                    // The safe cast passes null to MockData.userAccount when the data is not a
                    // MockUserAccount, instead of throwing.
                    responseListener.onEvent(MockData.userAccount(it.response().data() as? MockUserAccount))
                    true
                } else {
                    it.response().error()?.let { err ->
                        responseListener.onEvent(MockData.failure(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                }
            } ?: false
            if (!delivered) {
                responseListener.onEvent(MockData.defaultError())
            }
        }
    }

    override fun startUpiPluginOnboarding(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String
    ) {
        TaskRunner.launchBlock {
            // The result of this call comes through the activity-result callback, not a listener.
            val bar = findBar(unnamed.Instrument.UPI_PLUGIN, InstrumentAction.START_ONBOARDING)
            val delivered = bar?.let {
                if (MockData.isSuccess(it.response())) {
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    // A hard cast to MockOnboardingResponse. The onboarding data is converted by
                    // MockData.onboarding and then wrapped into the RESULT_OK intent.
                    ActivityResultCallbacks.lookupCallback()?.invoke(
                        requestCode, -1,
                        MockData.toIntent(MockData.onboarding(it.response().data() as MockOnboardingResponse))
                    )
                    true
                }
            } ?: false
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }

    override fun payWithUpiPlugin(
        activity: Activity, requestCode: Int, base64Request: String, checksum: String,
        accountRefId: String, ifsc: String, bankName: String, bankCode: String,
        accountType: String, deviceFingerPrint: String, customerMobileNumber: String, bankAccountUniqueId: String,
        maskedAccountNumber: String, mpinLength: String, mpinSet: String, isPrimary: String,
        otpLength: String, atmPinLength: String, vpa: String, extra: Boolean
    ) {
        TaskRunner.launchBlock {
            // None of the account, bank, PIN or VPA parameters are read. The first UPI_PLUGIN/PAY
            // entry decides the outcome for every account.
            val bar = findBar(unnamed.Instrument.UPI_PLUGIN, InstrumentAction.PAY)
            val delivered = bar?.let {
                if (MockData.isSuccess(it.response())) {
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    // As with other pay methods, only a boolean flag travels back in the intent.
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, -1, MockData.toIntent(true))
                    true
                }
            } ?: false
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }

    override fun manageUpiPlugin(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String
    ) {
        TaskRunner.launchBlock {
            // The MANAGE action has its own entry, separate from the plugin's PAY and
            // START_ONBOARDING entries.
            val bar = findBar(unnamed.Instrument.UPI_PLUGIN, InstrumentAction.MANAGE)
            val delivered = bar?.let {
                if (MockData.isSuccess(it.response())) {
                    it.response().error()?.let { err ->
                        ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.errorIntent(ErrorResult(err.first(), err.second())))
                        true
                    } ?: false
                } else {
                    ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, -1, MockData.toIntent(true))
                    true
                }
            } ?: false
            // Reached only when no UPI_PLUGIN/MANAGE entry exists, or when the matching entry's
            // error branch finds no error.
            if (!delivered) {
                ActivityResultCallbacks.lookupCallback()?.invoke(requestCode, 0, MockData.defaultErrorIntent())
            }
        }
    }
}
