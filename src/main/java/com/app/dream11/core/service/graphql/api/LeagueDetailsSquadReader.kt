package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader

/**
 * Builds one Squad from the object reader that readObject supplies for a single list element.
 */
internal object LeagueDetailsSquadReader : Function1<FieldReader, Squad> {
  override fun invoke(reader: FieldReader): Squad = Squad.invoke(reader)
}
