/*
 * Function object that builds a Tour by handing the given reader straight to Tour's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicTeamShareChatCardQueryMatchCompanionInvokeTourClosure1x1 :
    (ResponseReader) -> DynamicTeamShareChatCardQuery.Tour {
  public override fun invoke(reader: ResponseReader): DynamicTeamShareChatCardQuery.Tour =
      DynamicTeamShareChatCardQuery.Tour.invoke(reader)
}
