/*
 * Writes three variables of a ContestInfoQuery into an InputFieldWriter, reading each value from
 * the constructor's query.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class ContestInfoQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: ContestInfoQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    // Writes the query variables: site (string), matchId (int) and id (custom ID scalar)
    writer.writeString("site", query.site)
    writer.writeInt("matchId", query.matchId)
    // Unlike site and matchId, id goes through writeCustom tagged CustomType.ID, so its encoding
    // follows the ID scalar type.
    writer.writeCustom("id", CustomType.ID, query.id)
  }
}
