/*
 * Serializes a nullable list of HomeMatch values into a ListItemWriter by writing each element's
 * marshaller as a nested object, keeping list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.HomeMatch
import com.apollographql.apollo.api.internal.ResponseWriter

internal object HomeUpcomingMatchesQuerySiteMarshallerClosure1x1 : (List<HomeMatch>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<HomeMatch>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // When the list is null, nothing is written.
    if (list != null)  {
      for (value in list) {
        listItemWriter.writeObject(value.marshaller())
      }
    }
  }
}
