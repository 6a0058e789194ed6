/*
 * Chooses the localized consent button label for a card flow, formatting the amount without a
 * decimal part when it is whole. Saving a card gets the plain save label. Adding a card and paying
 * gets the save-and-pay label only for implicit consent, and the pay label otherwise. A saved card
 * always gets the pay label. Any other flow throws NoWhenBranchMatchedException.
 */
package o;

import android.content.Context;

import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentLabelHelper {
    public static final ConsentLabelHelper INSTANCE = new ConsentLabelHelper();

    private ConsentLabelHelper() {
    }

    public static String getConsentLabel(Context context, CardConsentFlowEnum flow, ConsentType consentType, double amount) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        // The cast truncates toward zero. It is used only to test whether the amount is whole and
        // to print it in that case.
        int i = (int) amount;
        // whole amounts are shown without a decimal part
        String amountStr = amount - ((double) i) > 0.0d ? String.valueOf(amount) : String.valueOf(i);
        if (flow == CardConsentFlowEnum.ADD_CARD) {
            string = context.getResources().getString(R.string.dpay_save);
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.dpay_save)");
        } else if (flow == CardConsentFlowEnum.ADD_CARD_AND_PAY) {
            // Only IMPLICIT selects the save-and-pay string; every other consent type falls
            // through to the pay label.
            switch (consentType) {
                case IMPLICIT:
                    string = context.getResources().getString(R.string.dpay_save_pay, amountStr);
                    break;
                default:
                    string = context.getResources().getString(R.string.dpay_pay, amountStr);
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(string, "{\n                when (\u2026          }\n            }");
        } else if (flow == CardConsentFlowEnum.SAVED_CARD) {
            string = context.getResources().getString(R.string.dpay_pay, amountStr);
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ring.dpay_pay, amountStr)");
        } else {
            // A null flow cannot reach here because it is rejected above, so this branch covers
            // only enum values not handled in the checks above.
            throw new NoWhenBranchMatchedException();
        }
        return string;
    }
}
