package common

import java.util.UUID

/** Ids that tie together the screens and events of one user flow (e.g. creating a team). */
object FlowIdProvider {
    @JvmStatic
    fun generateFlowId(): String = UUID.randomUUID().toString()
}
