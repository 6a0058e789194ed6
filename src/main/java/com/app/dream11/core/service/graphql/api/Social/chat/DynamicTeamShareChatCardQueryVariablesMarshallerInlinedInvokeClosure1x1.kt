/*
 * Serialises the query's variables for the request: marshal writes site and matchId on every call
 * and adds snapshotId only when it is defined.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Holds the query whose variable values are read each time marshal runs.
 */
class DynamicTeamShareChatCardQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: DynamicTeamShareChatCardQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("site", query.site)
    writer.writeInt("matchId", query.matchId)
    // snapshotId is written only when it was explicitly set
    if (query.snapshotId.defined) {
      // When snapshotId is undefined, no snapshotId key is written at all; a defined value is
      // passed through as it is.
      writer.writeString("snapshotId", query.snapshotId.value)
    }
  }
}
