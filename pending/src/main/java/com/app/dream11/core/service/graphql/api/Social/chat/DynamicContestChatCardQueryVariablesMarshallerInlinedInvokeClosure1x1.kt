package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.CustomType

import java.io.IOException

import o.onFastForward
import o.onMediaButtonEvent

/**
 * Writes the query's variables; each name must match the variable name declared in the query text.
 */
class DynamicContestChatCardQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: DynamicContestChatCardQuery) : onFastForward {
  @Throws(IOException::class)
  override fun marshal(writer: onMediaButtonEvent) {
    writer.values("site", query.site)
    writer.InstrumentAction("matchId", query.matchId)
    writer.InstrumentAction("tourId", query.tourId)
    // contestId is written with the ID custom type, so its adapter controls serialization rather
    // than a plain string write.
    writer.`$values`("contestId", CustomType.ID, query.contestId)
  }
}
