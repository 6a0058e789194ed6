package o

import com.alralin.commons.AuthModel

/**
 * Supplies the shared fields every wallet event starts from; a missing order number is sent as an
 * empty string rather than null.
 */
interface BrowserActionsFallbackMenuUi {

    /**
     * Builds the common event tracking fields [merchantKey], [accountKey], [userID], [merchantOrderId], [amount]
     * and [appVersionSource]
     */
    fun baseParams(authModel: AuthModel): HashMap<String, Any?> = hashMapOf(
        "merchantKey" to authModel.merchantKey,
        "accountKey" to authModel.accountKey,
        "userID" to authModel.customer.id,
        "merchantOrderId" to (authModel.orderNumber ?: ""),
        "amount" to authModel.amount,
        "appVersionSource" to "website"
    )
}
