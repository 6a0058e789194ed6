package com.app.dream11.core.service.graphql.api.fragment

import vendor.ResponseReader

/**
 * Takes a ListReader rather than a ResponseReader, so it is called once per element of the teams
 * list.
 */
internal object ContestItemCompanionInvokeMyTeamsClosure1x1 :
    Function1<ResponseReader.ListReader, ContestItem.MyTeam> {
  override fun invoke(reader: ResponseReader.ListReader): ContestItem.MyTeam {
    // Each list element is read as a nested object.
    return reader.readObject<ContestItem.MyTeam> {
      ContestItem.MyTeam.invoke(it)
    }
  }
}
