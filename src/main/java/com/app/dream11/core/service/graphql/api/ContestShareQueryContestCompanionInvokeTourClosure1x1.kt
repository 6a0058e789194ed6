/*
 * Stateless Function1 that turns a ResponseReader into a ContestShareQuery.Tour by calling the
 * Tour companion's invoke directly.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestShareQueryContestCompanionInvokeTourClosure1x1 : Function1<ResponseReader, ContestShareQuery.Tour> {

  override fun invoke(reader: ResponseReader): ContestShareQuery.Tour = ContestShareQuery.Tour.invoke(reader)
}
