/*
 * Serializes the query's contestId into Apollo's input-variable writer as an ID-typed custom
 * scalar, giving the GetMappedChatOfContest request its single variable.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class GetMappedChatOfContestQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: GetMappedChatOfContestQuery) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // CustomType.ID picks the custom-scalar adapter that converts the value when it is written.
    writer.writeCustom("contestId", CustomType.ID, query.contestId)
  }
}
