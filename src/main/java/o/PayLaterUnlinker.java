/*
 * Handles a call to unLinkPayLater that leaves out its optional argument. It fills in the default
 * PayLaterEnum and passes every argument on to PayLaterOps.unLink.
 */
package o;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterEnum;
import com.alralin.nonui.PayLaterOps;

public final class PayLaterUnlinker {
    // Applies the default PayLaterEnum when bit 8 of the default-argument mask is set.
    public static void unLinkPayLater(PayLaterOps payLaterService, String str, String str2, ResponseListener responseListener, PayLaterEnum payLaterEnum, int i, Object obj) {
        // A non-null last argument marks a super call, and such calls are refused.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unLinkPayLater");
        }
        PayLaterEnum payLaterEnum2 = payLaterEnum;
        // When the mask bit is clear, the caller's enum is passed on unchanged, even if it is
        // null; other mask bits have no effect.
        if ((i & 8) != 0) {
            payLaterEnum2 = PayLaterEnum.LAZY_PAY;
        }
        payLaterService.unLink(str, str2, responseListener, payLaterEnum2);
    }
}
