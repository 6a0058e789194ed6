package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller as onFastForward
import com.apollographql.apollo.api.internal.InputFieldWriter as onMediaButtonEvent

// Writes the query variables; showJoinCount only when it was set.
class HomeMyMatchesCarouselQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: HomeMyMatchesCarouselQuery
) : onFastForward {
  override fun marshal(writer: onMediaButtonEvent) {
    // When the flag is unset, the key is left out entirely rather than written as null.
    if (query.showJoinCount.defined) {
      writer.writeBoolean("showJoinCount", query.showJoinCount.value)
    }
  }
}
