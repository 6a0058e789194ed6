package o

import com.alralin.commons.HealthStatus
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery

/**
 * Turns the server's saved cards into the SDK's card models. A card's token stands for its id, the
 * last four digits come from the masked number, and a card without health counts as up.
 */
internal object SavedCardMapper {

    fun toModels(savedCards: List<GetSavedCardsListQuery.SavedCard>): List<SavedCardModel> =
        savedCards.map { toModel(it) }

    fun toModel(card: GetSavedCardsListQuery.SavedCard): SavedCardModel {
        val health = card.health
        val disabled = health?.disablePayment ?: false
        return SavedCardModel(
            token = card.token,
            cardReference = card.cardNumber,
            id = card.token,
            lastFourDigits = card.cardNumber.takeLast(4),
            brand = card.type.name,
            issuingBank = card.issuer,
            nickName = card.nickname ?: card.nameOnCard ?: "",
            // American Express cards take a four-digit CVV, the others three.
            cvvLength = if (card.type.name.equals("AMEX", ignoreCase = true)) "4" else "3",
            expiryMonth = card.expiry.month,
            expiryYear = card.expiry.year,
            isAvailable = card.isAvailable,
            message = card.errorMessage ?: "",
            iconUrl = card.type.artwork.firstOrNull()?.src,
            health = InstrumentHealth(
                when {
                    disabled -> HealthStatus.DOWN
                    !health?.message.isNullOrEmpty() -> HealthStatus.FLUCTUATING
                    else -> HealthStatus.UP
                },
                health?.message,
                disabled,
                health?.icon?.src,
                health?.textColor,
                health?.backgroundColor
            )
        )
    }

    /** The details needed to pay with the saved card [cardToken]; unknown fields stay null. */
    fun toSavedCardDetails(cardToken: String, data: GetSavedCardDetailQuery.Data): SavedCardDetails {
        val card = data.savedCard
        return SavedCardDetails(cardToken, card?.issuer, card?.type?.name, card?.category)
    }
}
