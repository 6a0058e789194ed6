package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller as onFastForward
import com.apollographql.apollo.api.internal.InputFieldWriter as onMediaButtonEvent

class FetchAppsFlyerDataQueryVariablesMarshallerInlinedInvokeClosure1x1(
    private val query: FetchAppsFlyerDataQuery
) : onFastForward {
  @Throws(IOException::class)
  override fun marshal(writer: onMediaButtonEvent) {
    writer.writeString("id", query.id)
    writer.writeString("eventType", query.eventType)
    writer.writeString("device", query.device)
  }
}
