package com.app.dream11.core.service.graphql.api.profile

import java.io.IOException
import shared.Marshaller
import shared.ResponseWriter

// Writes the variables of the query.
class MiniProfileQueryVariablesMarshallerInlinedInvokeClosure1x1(internal val query: MiniProfileQuery) : Marshaller {
  @Throws(IOException::class)
  override fun marshal(writer: ResponseWriter) {
    // These field names must match the query's variable names exactly; id is written before
    // isAwardsEnabled.
    writer.writeField("id", query.id)
    writer.writeField("isAwardsEnabled", query.isAwardsEnabled)
  }
}
