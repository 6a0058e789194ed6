package com.app.dream11.core.service.graphql.api

import java.io.IOException
import o.onFastForward
import o.onMediaButtonEvent

class FetchAppsFlyerDataQueryVariablesMarshallerInlinedInvokeClosure1x1(
    private val query: FetchAppsFlyerDataQuery
) : onFastForward {
  @Throws(IOException::class)
  override fun marshal(writer: onMediaButtonEvent) {
    writer.values("id", query.id)
    writer.values("eventType", query.eventType)
    writer.values("device", query.device)
  }
}
