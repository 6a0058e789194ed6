/*
 * Reads one Squad entry of a list: it opens the list item as an object and passes that object
 * reader to LeagueDetailsSquadReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeCompanionInvokeSquadsClosure1x1 :
    Function1<ResponseReader.ListItemReader, Squad> {
  override fun invoke(reader: ResponseReader.ListItemReader): Squad =
      reader.readObject(LeagueDetailsSquadReader)
}
