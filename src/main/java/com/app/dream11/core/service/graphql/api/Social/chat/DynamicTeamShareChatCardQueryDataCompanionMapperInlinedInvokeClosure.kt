/*
 * Wraps Data's companion parser as a ResponseFieldMapper, so Apollo can build the query's
 * top-level Data object by handing over the reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class DynamicTeamShareChatCardQueryDataCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DynamicTeamShareChatCardQuery.Data> {
  public override fun map(responseReader: ResponseReader): DynamicTeamShareChatCardQuery.Data =
      DynamicTeamShareChatCardQuery.Data.invoke(responseReader)
}
