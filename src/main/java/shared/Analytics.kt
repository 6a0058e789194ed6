package shared

import com.alralin.commons.AuthModel
import com.alralin.commons.paylater.PayLaterEnum

/** Events of the pay-later screens, sent like the wallet events with the pay-later name. */
object Analytics {

    /** The pay-later link step (phone number, then send OTP). */
    val linkFlow = LinkFlow

    object LinkFlow {
        private val name = PayLaterEnum.LAZY_PAY.displayName

        fun screenViewed(authModel: AuthModel) = o.Analytics.trackEvent(authModel, "PayLaterLinkLanded", name)

        fun cancelled(authModel: AuthModel) = o.Analytics.trackEvent(authModel, "PayLaterLinkCancelled", name)

        fun continued(authModel: AuthModel) = o.Analytics.trackEvent(authModel, "PayLaterLinkContinue", name)
    }
}
