package o

import com.alralin.commons.upi.UpiApp

/**
 * The list is either the header marker or one UPI app; the adapter switches on this exhaustively.
 */
sealed class UpiListItem {
    object Header : UpiListItem()
    data class AppInfo(val appInfo: UpiApp) : UpiListItem()
}
