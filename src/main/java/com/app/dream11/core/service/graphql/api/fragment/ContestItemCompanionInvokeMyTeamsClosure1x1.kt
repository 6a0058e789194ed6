package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Takes a ListReader rather than a ResponseReader, so it is called once per element of the teams
 * list.
 */
internal object ContestItemCompanionInvokeMyTeamsClosure1x1 :
    Function1<ResponseReader.ListItemReader, ContestItem.MyTeam> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestItem.MyTeam {
    // Each list element is read as a nested object.
    return reader.readObject<ContestItem.MyTeam> {
      ContestItem.MyTeam.invoke(it)
    }
  }
}
