/*
 * Wraps saved-card and card-payment GraphQL operations as RxJava Observables on one lazily created
 * shared client. Every method first turns the base64 request string into an auth model and copies
 * the merchant, account, customer and order values each operation needs into the call, passing the
 * raw base64 string and checksum through unchanged. Listing and deleting cards add analytics
 * through doOn hooks, which leave the emitted values unchanged. The payment and save calls
 * subscribe on the io scheduler, while the other three add no subscribeOn.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

internal object CardPaymentApi {

    /**
     * Kotlin's default lazy is synchronized, so the client is built once, on first use, even if
     * several threads call in at the same time.
     */
    private val graphQlInterface: GraphQlInterface by lazy { ApiClient.service() }

    fun getSavedCards(
        base64: String,
        checksum: String
    ): Observable<List<SavedCardModel>> {

        // Each call decodes the auth model again, so callers pass only the base64 string and
        // checksum, never a decoded model.
        val authModel = base64.asAuthModel()

        return graphQlInterface.getSavedCardsList(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customerId = authModel.customer.id,
            cardBillAmount = authModel.amount,
            base64String = base64,
            checksum = checksum
        ).doOnError { e ->
            Analytics.trackSavedCardsError(authModel, e.message)
        }.doOnNext { it: GetSavedCardsListQuery.Data ->
            val savedCardCount = it.savedCards.size
            // Worked example: with three saved cards, two of them available with payment disabled,
            // analytics gets cardSize 3 and availableCardSize 2.
            var availableCount = 0

            // Counts cards that are available but have payment disabled
            SavedCardMapper.toModels(it.savedCards).forEach {
                // isAvailable is nullable, so a null counts the same as false.
                if (it.isAvailable == true) {
                    if (it.health.disablePayment) {
                        availableCount++
                    }
                }
            }

            // Runs once per emitted response, before the map below, so the mapper converts each
            // list twice: once here and once for the subscriber.
            Analytics.trackSavedCards(
                model = authModel,
                cardSize = savedCardCount,
                availableCardSize = availableCount
            )
        }.map { cards -> SavedCardMapper.toModels(cards.savedCards) }
    }

    /**
     * This call adds subscribeOn(Schedulers.io()), so callers need not pick a scheduler for the
     * request themselves.
     */
    fun payWithCard(
        base64: String,
        checksum: String,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ): Observable<PayWithCardMutation.PayWithCardToken> {

        val authModel = base64.asAuthModel()

        // Input.optional(null) sends the customer fields as explicit nulls, whereas payAndSaveCard
        // and saveCard use Input.absent() to leave them out of the request.
        return graphQlInterface.payWithCard(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                authModel.customer.id,
                Input.optional(null),
                Input.optional(null),
                Input.optional(null)
            ),
            orderNumber = authModel.orderNumber
                ?: "",
            cardToken = cardToken,
            amount = authModel.amount,
            cvv = cvv,
            base64Request = base64,
            checksum = checksum,
            consentType = consentType,
            successUrl = authModel.postPaymentUrl?.success
                ?: "",
            failureUrl = authModel.postPaymentUrl?.failure
                ?: ""
        ).subscribeOn(Schedulers.io())

    }

    /**
     * No subscribeOn is added, so the request runs on whatever scheduler the source or the caller
     * provides.
     */
    fun getSavedCardDetails(
        base64: String,
        checksum: String,
        cardToken: String
    ): Observable<SavedCardDetails> {

        val authModel = base64.asAuthModel()

        return graphQlInterface
            .getSavedCardDetail(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                customerId = authModel.customer.id,
                cardToken = cardToken,
                base64String = base64,
                checksum = checksum
            ).map {
                // The card token is handed to the mapper together with the response, so the
                // returned details carry the token the caller asked for.
                SavedCardMapper
                    .toSavedCardDetails(cardToken, it)
            }
    }

    /**
     * A null postPaymentUrl or orderNumber becomes "" for each field, so the mutation always
     * receives non-null strings.
     */
    fun payAndSaveCard(
        base64: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard> {

        val authModel = base64.asAuthModel()

        return graphQlInterface
            .payAndSaveCard(
                customer = Customer(
                    authModel.customer.id,
                    Input.absent(),
                    Input.absent(),
                    Input.absent()
                ),
                nameOnCard = cardDetails.nameOnCard,
                orderId = authModel.orderNumber ?: "",
                amount = authModel.amount,
                cvv = cardDetails.cvv,
                base64String = base64,
                checkSum = checksum,
                accountKey = authModel.accountKey,
                cardNumber = cardDetails.cardNumber,
                nickname = cardDetails.nickName,
                merchantKey = authModel.merchantKey,
                expiry = CardExpiryInput(
                    cardDetails.expiryYear,
                    cardDetails.expiryMonth
                ),
                consentType = consentType,
                successUrl = authModel.postPaymentUrl?.success
                    ?: "",
                failureUrl = authModel.postPaymentUrl?.failure
                    ?: ""
            ).subscribeOn(Schedulers.io())
    }

    /**
     * consentText may be null and is passed as consentIdentifier unchanged; unlike the payment
     * calls, no amount, order or redirect URLs are sent.
     */
    fun saveCard(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        consentText: String?
    ): Observable<SaveCardMutation.Data> {

        val authModel = base64Request.asAuthModel()

        return graphQlInterface
            .saveCard(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                cardNumber = cardDetails.cardNumber,
                nameOnCard = cardDetails.nameOnCard,
                nickname = cardDetails.nickName,
                customer = Customer(
                    authModel.customer.id,
                    Input.absent(),
                    Input.absent(),
                    Input.absent()
                ),
                expiry = CardExpiryInput(
                    cardDetails.expiryYear,
                    cardDetails.expiryMonth
                ),
                checksum = checksum,
                base64String = base64Request,
                consentType = consentType,
                consentIdentifier = consentText
            ).subscribeOn(Schedulers.io())
    }

    /**
     * The subscriber gets only the response's message field, not the whole response.
     */
    fun deleteCard(
        base64Request: String,
        checksum: String,
        cardToken: String
    ): Observable<String?> {

        val authModel = base64Request.asAuthModel()

        return graphQlInterface.deleteCard(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customerId = authModel.customer.id,
            cardToken = cardToken,
            checksum = checksum,
            base64String = base64Request
        ).doOnSubscribe {
            // doOnSubscribe fires on every subscription, before any response arrives, so
            // resubscribing reports this event again.
            Analytics.trackCardPaid(authModel, cardToken)
        }.doOnError {
            // This hook only logs the error, which still reaches the subscriber.
            Analytics.trackCardError(authModel, cardToken, it.message)
        }.doOnNext {
            // Reports the deletion for each emitted response, before that response is mapped to
            // its message.
            Analytics.trackCardDeleted(authModel, cardToken)
        }.map { it.message }
    }
}
