/*
 * Writes a nullable list of SharedBanner objects into a response list, each through its own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContestShareQueryTourMarshallerClosure1x1 :
    Function2<List<ContestShareQuery.SharedBanner>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<ContestShareQuery.SharedBanner>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and items keep their order.
    list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
