/*
 * Writes the query's variables: each entry of query.userIds goes, in order, into a list named
 * userIds as an ID custom scalar.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ReactionUserDetailsQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: ReactionUserDetailsQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeList("userIds") { listItemWriter: InputFieldWriter.ListItemWriter ->
      for (userId in query.userIds) {
        // If userIds is empty, the loop writes no items.
        listItemWriter.writeCustom(CustomType.ID, userId)
      }
    }
  }
}
