package shared

import android.content.Context
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType

/**
 * Text of the add-card screen's button: "Save" when only adding, "Pay <amount>" when the card is
 * not kept, and "Save & Pay <amount>" when paying with tokenisation consent.
 */
object PayButtonLabels {

    fun createDescription(context: Context, flow: CardConsentFlowEnum, consentType: ConsentType, amount: Double): String {
        val formattedAmount = "\u20B9" + if (amount % 1.0 == 0.0) amount.toLong().toString() else String.format("%.2f", amount)
        return when {
            flow == CardConsentFlowEnum.ADD_CARD -> context.getString(R.string.dpay_save)
            consentType == ConsentType.NONE -> context.getString(R.string.dpay_pay, formattedAmount)
            else -> context.getString(R.string.dpay_save_pay, formattedAmount)
        }
    }
}
