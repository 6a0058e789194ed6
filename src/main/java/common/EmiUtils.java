package common;

import com.alralin.commons.cards.CardCategoryEnum;

/**
 * Card helpers of the payment section mapper (InstrumentFactory).
 */
public final class EmiUtils {
    private EmiUtils() {
    }

    /**
     * The server's card category ("debit", "CREDIT", ...) as the category a CardInstrument shows
     * after the issuer: DEBIT, CREDIT or OTHERS; an unknown category counts as DEBIT.
     */
    public static String mapCategory(String category) {
        return CardCategoryEnum.Companion.getObject(category).getTypeString();
    }
}
