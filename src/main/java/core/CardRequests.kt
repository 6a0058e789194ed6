/*
 * Runs the saved-card server calls of CardPaymentApi and starts the card web pages for paying.
 * Each server call is an Observable that report subscribes on the io scheduler and observes on the
 * main thread. report turns the stream into listener events: Loading on subscription, Complete for
 * each value, or Error with the throwable. saveCard and deleteCard first map the server reply to
 * the value their listener expects. The pay methods instead start CardWebViewActivity for a result
 * under the caller's request code.
 */
package core

import io.reactivex.schedulers.Schedulers.io as ioScheduler
import android.app.Activity
import com.alralin.cards.CardWebViewActivity
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import io.reactivex.Observable
import o.ApiUrlType
import o.CardPaymentApi

/**
 * Saved-card requests of the SDK: the server calls of CardPaymentApi reported to a listener
 * (Loading, then Complete or Error, on the main thread), and the card pages for paying.
 */
object CardRequests {

    /**
     * Loading is emitted from doOnSubscribe, so it reaches the listener before any result. A
     * failure anywhere upstream, including in a map step, arrives as Error and ends the stream.
     */
    private fun <T> Observable<T>.report(listener: ResponseListener<T>) {
        subscribeOn(ioScheduler())
            .observeOn(mainThreadScheduler())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
    }

    fun getSavedCards(base64Request: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>) {
        CardPaymentApi.getSavedCards(base64Request, checkSum).report(listener)
    }

    fun getSavedCardDetails(base64Request: String, checkSum: String, cardToken: String,
                            listener: ResponseListener<SavedCardDetails>) {
        CardPaymentApi.getSavedCardDetails(base64Request, checkSum, cardToken).report(listener)
    }

    /** Answers the saved card's token. */
    fun saveCard(base64Request: String, checkSum: String, cardDetails: CardDetails, consentType: ConsentType,
                 listener: ResponseListener<String>) {
        // A reply without a token throws ErrorResult.unknown() inside map, so the listener gets
        // Error rather than Complete with null.
        CardPaymentApi.saveCard(base64Request, checkSum, cardDetails, consentType, null)
            .map { it.saveCard.token ?: throw ErrorResult.unknown() }
            .report(listener)
    }

    /** Answers true once the server deleted the card. */
    fun deleteCard(base64Request: String, checkSum: String, cardToken: String, listener: ResponseListener<Boolean>) {
        // The reply body is ignored and any successful emission becomes true, so the listener
        // never receives false; a failure comes as Error.
        CardPaymentApi.deleteCard(base64Request, checkSum, cardToken).map { true }.report(listener)
    }

    fun saveAndPay(activity: Activity, requestCode: Int, base64Request: String, checkSum: String,
                   cardIssuer: String?, cardBrand: String?, cardDetails: CardDetails, consentType: ConsentType) {
        // No listener is involved; the page's outcome comes back to the activity's
        // onActivityResult under requestCode.
        activity.startActivityForResult(CardWebViewActivity.newSaveCardIntent(activity, base64Request, checkSum,
            cardIssuer, cardBrand, null, cardDetails, consentType), requestCode)
    }

    fun payWithSavedCard(activity: Activity, requestCode: Int, base64Request: String, checkSum: String,
                         cardIssuer: String?, cardBrand: String?, cardType: String?, cvv: String,
                         cardToken: String, consentType: ConsentType) {
        // The saved card's token and the CVV are handed to the page in the intent instead of a
        // card number.
        activity.startActivityForResult(CardWebViewActivity.newAcsIntent(activity, base64Request, checkSum,
            cardIssuer, cardBrand, cardType, cardToken, cvv, consentType), requestCode)
    }

    /** A saved card as a card to pay with: its token stands in the number, with this CVV. */
    fun toCardDetails(savedCardDetails: SavedCardDetails, cvv: String) =
        CardDetails(savedCardDetails.cardToken, cvv, "", "", "", "")

    /**
     * Unlike the other calls, this returns the Observable without subscribing, so the caller
     * chooses the threads and the subscription.
     */
    fun getBinInfo(base64Request: String, checkSum: String, cardNumber: String,
                   paymentFlow: BinDetailsPaymentFlow): Observable<BinInfo> =
        ApiUrlType.fetchBinInfo(base64Request, checkSum, cardNumber, paymentFlow)
}
