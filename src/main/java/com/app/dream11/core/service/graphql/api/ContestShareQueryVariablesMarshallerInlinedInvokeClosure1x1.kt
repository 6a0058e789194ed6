/*
 * Copies the query's four variables into an input writer, each under its variable name.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ContestShareQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: ContestShareQuery
) : InputFieldMarshaller {
  /**
   * IOException from the writer propagates to the caller.
   */
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("site", query.site)
    writer.writeInt("matchId", query.matchId)
    writer.writeInt("tourId", query.tourId)
    // contestId goes through the custom ID scalar, not as plain text or a number.
    writer.writeCustom("contestId", CustomType.ID, query.contestId)
  }
}
