package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/**
 * Outcome of a follow, unfollow or unblock call: the server's message and the connection status it
 * left between the two users.
 */
class ResultHolder {
    var message: String? = null
    var status: MyConnectionStatus? = null
}
