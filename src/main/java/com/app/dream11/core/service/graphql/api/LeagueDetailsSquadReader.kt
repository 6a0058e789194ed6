/*
 * Singleton function value that parses a Squad from an object reader through Squad's companion
 * invoke, used when reading squad list items.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object LeagueDetailsSquadReader : Function1<ResponseReader, Squad> {
  override fun invoke(reader: ResponseReader): Squad = Squad.invoke(reader)
}
