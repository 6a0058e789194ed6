package o

import com.alralin.commons.upi.UpiAppStatus

/**
 * Checks the status of one UPI app by name.
 */
object GetContentPaddingBottomClosure10 : (String) -> ContactsResult<out UpiAppStatus> {

    override fun invoke(appName: String): ContactsResult<out UpiAppStatus> {
        return UpiIntentManager.getAppStatus(appName)
    }
}
