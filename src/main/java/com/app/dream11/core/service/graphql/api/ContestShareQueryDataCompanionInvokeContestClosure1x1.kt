/*
 * Stateless Function1 that turns a ResponseReader into a ContestShareQuery.Contest by calling the
 * Contest companion's invoke directly.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestShareQueryDataCompanionInvokeContestClosure1x1 : Function1<ResponseReader, ContestShareQuery.Contest> {

  override fun invoke(reader: ResponseReader): ContestShareQuery.Contest = ContestShareQuery.Contest.invoke(reader)
}
