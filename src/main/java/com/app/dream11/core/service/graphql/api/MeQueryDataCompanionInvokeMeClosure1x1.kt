package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Function form of the Me reader, used when reading Data.
 */
internal object MeQueryDataCompanionInvokeMeClosure1x1 : Function1<onPlayFromSearch, MeQuery.Me> {
  public override fun invoke(reader: onPlayFromSearch): MeQuery.Me = MeQuery.Me.invoke(reader)
}
