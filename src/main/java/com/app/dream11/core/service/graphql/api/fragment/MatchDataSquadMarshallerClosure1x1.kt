/*
 * Writes a list of MatchData.Flag into an Apollo list writer in list order, one nested object per
 * element through its own marshaller; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchDataSquadMarshallerClosure1x1 : Function2<List<MatchData.Flag>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MatchData.Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
