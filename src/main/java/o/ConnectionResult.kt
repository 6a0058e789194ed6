package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/** The server's answer to a follow or unfollow: the connection status now, and its message. */
class ConnectionResult(val status: MyConnectionStatus?, val message: String?)
