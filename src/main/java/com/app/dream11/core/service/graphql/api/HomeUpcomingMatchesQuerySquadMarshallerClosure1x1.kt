/*
 * Writes a nullable list of Flag values into a ListItemWriter as nested objects, one per element
 * in list order, each through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseWriter

internal object HomeUpcomingMatchesQuerySquadMarshallerClosure1x1 : (List<Flag>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list leaves the writer untouched.
    if (list != null)  {
      for (value in list) {
        listItemWriter.writeObject(value.marshaller())
      }
    }
  }
}
