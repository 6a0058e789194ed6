package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import o.onFastForward
import o.onMediaButtonEvent

/**
 * Writes the query's variables; site and matchId are always written, snapshotId only
 * conditionally.
 */
class DynamicTeamShareChatCardQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: DynamicTeamShareChatCardQuery
) : onFastForward {
  @Throws(IOException::class)
  public override fun marshal(writer: onMediaButtonEvent) {
    writer.values("site", query.site)
    writer.InstrumentAction("matchId", query.matchId)
    // snapshotId is written only when it was explicitly set
    if (query.snapshotId.values_4) {
      writer.values("snapshotId", query.snapshotId.valueOf)
    }
  }
}
