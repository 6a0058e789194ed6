/*
 * Adapts Tour's companion parser to ResponseFieldMapper, so map builds a Tour by delegating to
 * Tour.invoke with the given reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class DynamicTeamShareChatCardQueryTourCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DynamicTeamShareChatCardQuery.Tour> {
  public override fun map(responseReader: ResponseReader): DynamicTeamShareChatCardQuery.Tour =
      DynamicTeamShareChatCardQuery.Tour.invoke(responseReader)
}
