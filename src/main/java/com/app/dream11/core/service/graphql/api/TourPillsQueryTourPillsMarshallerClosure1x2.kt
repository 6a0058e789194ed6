package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as ResponseOutput
import kotlin.Function2 as TwoArgFunction

/**
 * Writes each tour pill match into a response list; a null list writes nothing at all.
 */
internal object TourPillsQueryTourPillsMarshallerClosure1x2 : TwoArgFunction<kotlin.collections.List<TourPillsQuery.TourPillMatch?>?, ResponseOutput.ListItemWriter, kotlin.Unit> {
  override fun invoke(`value`: kotlin.collections.List<TourPillsQuery.TourPillMatch?>?,
      listItemWriter: ResponseOutput.ListItemWriter) {
    // A null entry is still written, as a null object, so list positions are kept.
    `value`?.forEach { it ->
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
