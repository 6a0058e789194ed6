/*
 * Exposes the SharedTeam parser as a function object, which passes each call's reader unchanged to
 * SharedTeam's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicTeamShareChatCardQueryMatchCompanionInvokeSharedTeamClosure1x1 :
    (ResponseReader) -> DynamicTeamShareChatCardQuery.SharedTeam {
  public override fun invoke(reader: ResponseReader): DynamicTeamShareChatCardQuery.SharedTeam =
      DynamicTeamShareChatCardQuery.SharedTeam.invoke(reader)
}
