/*
 * Reads one element of a squad's flag list: readObject opens the nested object and passes its
 * reader to TourPillsQuery.Flag's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQuerySquadCompanionInvokeFlagClosure1x1 : Function1<ResponseReader.ListItemReader, TourPillsQuery.Flag> {
  override fun invoke(reader: ResponseReader.ListItemReader): TourPillsQuery.Flag =
      reader.readObject { reader: ResponseReader -> TourPillsQuery.Flag.invoke(reader) }
}
