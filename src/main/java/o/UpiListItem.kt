package o

import com.alralin.commons.upi.UpiApp

/** A row of the UPI app chooser's list: the header, then one row per app. */
sealed class UpiListItem {
    object Header : UpiListItem()

    data class AppInfo(val appInfo: UpiApp) : UpiListItem()
}
