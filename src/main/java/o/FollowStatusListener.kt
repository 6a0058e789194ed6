package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorModel

/** Told of a follow's outcome: the new connection status, a message for the user, or an error. */
interface FollowStatusListener {
    fun onStatusChanged(status: MyConnectionStatus?)

    fun onMessage(message: String)

    fun onError(error: ErrorModel)
}
