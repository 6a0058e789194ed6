/*
 * Writes a GetUserAffinity list to a response list writer, one object per element through each
 * element's own marshaller; a null list writes no items.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object UserAffinityQueryDataMarshallerClosure1x1 : Function2<List<UserAffinityQuery.GetUserAffinity>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<UserAffinityQuery.GetUserAffinity>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
        listItemWriter.writeObject(it.marshaller())
      }
  }
}
