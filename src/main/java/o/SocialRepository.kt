package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.social.SocialHelper

/** Local copies of the user's social connections: the synced contacts' connection status. */
class SocialRepository {
    /** Stores the new status on the synced contact with this guid, in the contacts table's string form. */
    fun updateConnectionStatus(status: MyConnectionStatus, userGuid: String) {
        ContactSyncManager.setSocialConnectionStatus(SocialHelper.getUserConnectionStatusString(status), userGuid)
    }
}
