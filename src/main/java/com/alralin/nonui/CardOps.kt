/*
 * Exposes card operations as a stateless facade that passes base64Request and checksum unchanged
 * to CardRequests. Delete, save, the saved-card queries and saved-card details report through the
 * caller's ResponseListener. Both pay calls hand the Activity and requestCode to CardRequests
 * instead of taking a listener. getCardDetails returns its result directly. getBinInfo is the only
 * method that builds its own reactive chain: it runs the lookup on the IO scheduler, switches to
 * the main thread, and turns success or failure into a Response event for the listener.
 */
package com.alralin.nonui

import android.app.Activity
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import core.CardRequests
import io.reactivex.schedulers.Schedulers.io as ioScheduler
import core.mainThreadScheduler

/**
 * Holds no fields, so calls share no state and may be made in any order.
 */
object CardOps {
    fun delete(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<Boolean>
    ) {
        CardRequests.deleteCard(
            base64Request = base64Request,
            checkSum = checksum,
            cardToken = cardToken,
            listener = listener
        )
    }

    fun getSavedCards(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<List<SavedCardModel>>
    ) {
        CardRequests.getSavedCards(base64Request, checksum, listener)
    }

    fun save(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        listener: ResponseListener<String>
    ) {
        CardRequests.saveCard(base64Request, checksum, cardDetails, consentType, listener)
    }

    /**
     * When data is null, the safe calls pass null for both issuer and brand.
     */
    fun saveAndPay(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        data: BinMetaData?,
        cardDetails: CardDetails,
        consentType: ConsentType
    ) {
        CardRequests.saveAndPay(
            activity, requestCode, base64Request, checksum, data?.issuer, data?.brand,
            cardDetails, consentType
        )
    }

    /**
     * Unpacks issuer, brand, type and token from savedCardDetails and reaches the same
     * CardRequests call as the overload below.
     */
    fun payWithSavedCard(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        cvv: String,
        savedCardDetails: SavedCardDetails,
        consentType: ConsentType
    ) {
        CardRequests.payWithSavedCard(
            activity, requestCode, base64Request, checksum, savedCardDetails.cardIssuer,
            savedCardDetails.cardBrand, savedCardDetails.cardType, cvv,
            savedCardDetails.cardToken, consentType
        )
    }

    /**
     * Lets callers who hold the token and optional card fields separately skip building a
     * SavedCardDetails; cvv is moved after cardType to match the target's parameter order.
     */
    fun payWithSavedCard(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        cvv: String,
        cardToken: String,
        consentType: ConsentType,
        cardIssuer: String?,
        cardBrand: String?,
        cardType: String?
    ) {
        CardRequests.payWithSavedCard(
            activity, requestCode, base64Request, checksum, cardIssuer,
            cardBrand, cardType, cvv, cardToken, consentType
        )
    }

    fun getSavedCardDetails(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<SavedCardDetails>
    ) {
        CardRequests.getSavedCardDetails(base64Request, checksum, cardToken, listener)
    }

    /**
     * Synchronous, with no request, checksum or listener; the saved card and cvv are combined
     * locally by CardRequests.
     */
    fun getCardDetails(
        savedCardDetails: SavedCardDetails,
        cvv: String
    ): CardDetails {
        return CardRequests.toCardDetails(savedCardDetails, cvv)
    }

    fun getBinInfo(
        base64Request: String,
        checksum: String,
        cardNumber: String,
        paymentFlow: BinDetailsPaymentFlow,
        listener: ResponseListener<BinInfo>
    ) {
        // A successful lookup is wrapped in Response.Complete before it reaches the listener.
        val observer: (BinInfo) -> Unit = {
            listener.onEvent(Response.Complete(it))
        }

        // A stream failure becomes Response.Error, so the listener gets the throwable as an event
        // rather than as an exception.
        val errorHandler: (Throwable) -> Unit = {
            listener.onEvent(Response.Error(it))
        }

        // subscribeOn keeps the lookup off the calling thread, and observeOn makes both handlers
        // above run on the main thread.
        CardRequests
            .getBinInfo(
                base64Request = base64Request,
                checkSum = checksum,
                cardNumber = cardNumber,
                paymentFlow = paymentFlow
            )
            .subscribeOn(ioScheduler())
            .observeOn(mainThreadScheduler())
            .subscribe(observer, errorHandler)
    }
}
