/*
 * Stateless Function1 that turns a ResponseReader into a ContestShareQuery.Match by calling the
 * Match companion's invoke directly.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestShareQueryContestCompanionInvokeMatchClosure1x1 : Function1<ResponseReader, ContestShareQuery.Match> {

  override fun invoke(reader: ResponseReader): ContestShareQuery.Match = ContestShareQuery.Match.invoke(reader)
}
