/*
 * Adapts the generated Match parser to a plain function type, so a match reader can be passed
 * wherever a lambda is expected.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicTeamShareChatCardQueryDataCompanionInvokeMatchClosure1x1 :
    (ResponseReader) -> DynamicTeamShareChatCardQuery.Match {
  public override fun invoke(reader: ResponseReader): DynamicTeamShareChatCardQuery.Match =
      DynamicTeamShareChatCardQuery.Match.invoke(reader)
}
