/*
 * Writes a squad's flags to a list writer through each flag's marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TourPillsQuerySquadMarshallerClosure1x1 : Function2<List<TourPillsQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<TourPillsQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; elements are non-null, so marshaller is called directly.
    if(list == null) return
    list.forEach { 
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
