package shared

import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import o.AnalyticsTracker

/** The UPI app chooser's analytics, sent through o.AnalyticsTracker. */
object EventLogger {

    /** The chooser is shown: later events of this screen carry its order. */
    fun logScreenView(authModel: AuthModel) {
        AnalyticsTracker.setAuthModel(authModel)
    }

    /** A tap on a UPI app: payment type, the app, its health, and whether this tap starts the payment. */
    fun logPaymentAppClicked(base64Request: String, upiPaymentType: String, upiAppSelected: String,
                             upiAppHealth: String, willLaunch: Boolean) {
        val model = base64Request.asAuthModel()
        AnalyticsTracker.trackEvent("UpiPaymentInit", AnalyticsTracker.buildEventParams(model.merchantKey,
            model.accountKey, model.customer.id, model.orderNumber, model.amount) + mapOf(
            "upiPaymentType" to upiPaymentType,
            "upiAppSelected" to upiAppSelected,
            "upiAppHealth" to upiAppHealth,
            "isPrimaryAttempt" to willLaunch
        ))
    }
}
