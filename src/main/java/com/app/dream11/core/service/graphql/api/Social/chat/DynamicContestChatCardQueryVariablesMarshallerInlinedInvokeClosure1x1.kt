/*
 * Writes the query's four variables, read from the wrapped query, into an InputFieldWriter under
 * fixed names.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.CustomType

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class DynamicContestChatCardQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: DynamicContestChatCardQuery) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("site", query.site)
    writer.writeInt("matchId", query.matchId)
    writer.writeInt("tourId", query.tourId)
    // contestId goes through writeCustom with CustomType.ID, so the adapter set up for that scalar
    // type decides its encoding.
    writer.writeCustom("contestId", CustomType.ID, query.contestId)
  }
}
