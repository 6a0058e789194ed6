/*
 * Writes a list of UpiIntentApp values through a ListItemWriter, one object per element, using
 * each element's own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetUpiIntentAppListQueryDataMarshallerClosure1x1 :
    Function2<List<GetUpiIntentAppListQuery.UpiIntentApp?>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<GetUpiIntentAppListQuery.UpiIntentApp?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; a null element still gets a writeObject call, with null in
    // place of a marshaller.
    if (list != null) {
      list.forEach {
        listItemWriter.writeObject(it?.marshaller())
      }
    }
  }
}
