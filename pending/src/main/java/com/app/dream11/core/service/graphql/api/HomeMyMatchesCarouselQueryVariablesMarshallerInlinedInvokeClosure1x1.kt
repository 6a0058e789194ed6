package com.app.dream11.core.service.graphql.api

import o.onFastForward
import o.onMediaButtonEvent

// Writes the query variables; showJoinCount only when it was set.
class HomeMyMatchesCarouselQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: HomeMyMatchesCarouselQuery
) : onFastForward {
  override fun marshal(writer: onMediaButtonEvent) {
    // When the flag is unset, the key is left out entirely rather than written as null.
    if (query.showJoinCount.values_4) {
      writer.InstrumentAction("showJoinCount", query.showJoinCount.valueOf)
    }
  }
}
