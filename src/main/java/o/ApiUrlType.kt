/*
 * Looks up a card's BIN details on the payment gateway and converts them into the SDK's BinInfo.
 * fetchBinInfo decodes the request for the merchant and account keys, then queries
 * cardBinEligibility with the card number, checksum, raw request and payment flow. It maps the
 * returned data through toBinInfo. toBinInfo builds the instrument health, the card metadata and
 * the tokenisation consent from the details, defaulting each part that the server left out.
 */
package o

import com.alralin.commons.HealthStatus
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.cards.TokenizationEnforceData
import com.alralin.commons.cards.TokenizationKnowMoreData
import com.alralin.graphql.api.CardBinEligibilityQuery
import io.reactivex.Observable

/**
 * BIN lookup of the SDK: the gateway's card-BIN eligibility for the first digits of a card,
 * as a BinInfo. A lookup without card details fails the observable.
 */
internal object ApiUrlType {

    fun fetchBinInfo(base64Request: String, checksum: String, cardNumber: String,
                     paymentFlow: BinDetailsPaymentFlow): Observable<BinInfo> {
        val authModel = base64Request.asAuthModel()
        // The exception is thrown inside map, so RxJava delivers it to the subscriber as onError
        // rather than raising it to the caller.
        return ApiClient.service()
            .cardBinEligibility(authModel.merchantKey, authModel.accountKey, cardNumber, checksum, base64Request,
                paymentFlow)
            .map { data ->
                toBinInfo(data.cardBinDetails ?: throw IllegalStateException("no card details for this BIN"))
            }
    }

    private fun toBinInfo(details: CardBinEligibilityQuery.CardBinDetails): BinInfo {
        val health = details.health
        val down = details.downHealthPolicy?.shouldBlock == true
        val instrumentHealth = health?.let {
            // The checks are ordered: disablePayment true gives DOWN, otherwise a non-empty
            // message gives FLUCTUATING, otherwise UP. For example, disablePayment false with the
            // message "slow" gives FLUCTUATING. The down policy's shouldBlock is passed separately
            // as the last argument.
            InstrumentHealth(when {
                it.disablePayment == true -> HealthStatus.DOWN
                it.message.isNotEmpty() -> HealthStatus.FLUCTUATING
                else -> HealthStatus.UP
            }, it.message,
                it.disablePayment == true, it.icon?.src, it.textColor, it.backgroundColor, down)
        }
        // The CVV length is the largest entry in cvvLength, or 0 when that list is empty. The
        // valid length range runs from the smallest to the largest entry in validLength, so [16,
        // 19] gives 16 to 19, and an empty list gives 0 to 19.
        val metaData = BinMetaData(details.type.name, details.issuer,
            if (details.type.cvvLength.isEmpty()) 0 else 1, details.type.cvvLength.maxOrNull() ?: 0, 1,
            details.bin.length, null, details.type.validLength.minOrNull() ?: 0,
            details.type.validLength.maxOrNull() ?: 19)
        val messages = details.tokenisationMessages
        val knowMore = details.tokenisationKnowMoreDetails?.let {
            TokenizationKnowMoreData(it.headerText, it.longMessages, it.bulletPointers, it.artwork?.src)
        }
        val enforce = details.tokenisationEnforcedConsentDetails?.let {
            TokenizationEnforceData(it.finalAppealDetails != null, it.finalAppealDetails?.title,
                it.finalAppealDetails?.message)
        }
        // The consent type is matched by enum name against the server's raw value; a missing or
        // unknown value falls back to NONE.
        val consentType = details.consentType?.let { type ->
            ConsentType.values().firstOrNull { it.name == type.rawValue }
        } ?: ConsentType.NONE
        val consent = ConsentData(consentType, null, messages?.backgroundColor, null, messages?.consentMessage,
            messages?.disableMessage, messages?.textColor, knowMore, enforce, details.preSelectConsent == true)
        // The card art is the src of the first artwork, or null when there is none. The blocked
        // flag is true only when health exists and disablePayment is true.
        return BinInfo(details.bin, metaData, null, instrumentHealth, details.type.artwork.firstOrNull()?.src,
            health?.disablePayment == true, consent)
    }
}
