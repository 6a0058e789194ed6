package com.app.dream11.core.service.graphql.api

import common.ResponseOutput
import common.TwoArgFunction

/**
 * Writes each tour pill match into a response list; a null list writes nothing at all.
 */
internal object TourPillsQueryTourPillsMarshallerClosure1x2 : TwoArgFunction<kotlin.collections.List<TourPillsQuery.TourPillMatch?>?, ResponseOutput.ItemWriter, kotlin.Unit> {
  override fun invoke(`value`: kotlin.collections.List<TourPillsQuery.TourPillMatch?>?,
      listItemWriter: ResponseOutput.ItemWriter) {
    // A null entry is still written, as a null object, so list positions are kept.
    `value`?.forEach { it ->
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
