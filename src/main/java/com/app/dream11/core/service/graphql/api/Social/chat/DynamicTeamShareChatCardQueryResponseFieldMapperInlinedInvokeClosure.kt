/*
 * Top-level response mapper for the query: map builds Data from the response reader by the same
 * delegation the Data companion mapper uses.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class DynamicTeamShareChatCardQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<DynamicTeamShareChatCardQuery.Data> {
  public override fun map(responseReader: ResponseReader): DynamicTeamShareChatCardQuery.Data =
      DynamicTeamShareChatCardQuery.Data.invoke(responseReader)
}
