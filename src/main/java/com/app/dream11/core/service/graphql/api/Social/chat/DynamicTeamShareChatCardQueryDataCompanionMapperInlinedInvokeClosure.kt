package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the reader-based factory to the mapper interface so Data can be parsed wherever a mapper
 * is expected.
 */
class DynamicTeamShareChatCardQueryDataCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<DynamicTeamShareChatCardQuery.Data> {
  public override fun map(responseReader: onPlayFromSearch): DynamicTeamShareChatCardQuery.Data =
      DynamicTeamShareChatCardQuery.Data.invoke(responseReader)
}
