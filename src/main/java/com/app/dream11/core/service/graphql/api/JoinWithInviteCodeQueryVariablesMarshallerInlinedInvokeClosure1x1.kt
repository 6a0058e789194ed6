/*
 * Writes the wrapped query's variables under fixed names: inviteCode and site as strings, and
 * roundId as an int.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class JoinWithInviteCodeQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: JoinWithInviteCodeQuery
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("inviteCode", query.inviteCode)
    writer.writeString("site", query.site)
    writer.writeInt("roundId", query.roundId)
  }
}
