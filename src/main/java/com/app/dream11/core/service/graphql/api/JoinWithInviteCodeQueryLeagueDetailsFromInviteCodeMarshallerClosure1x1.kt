/*
 * Writes each Squad of a nullable list through the list item writer, using that squad's own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Squad
import com.apollographql.apollo.api.internal.ResponseWriter

internal object JoinWithInviteCodeQueryLeagueDetailsFromInviteCodeMarshallerClosure1x1 :
    Function2<List<Squad?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<Squad?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; a null element still calls writeObject, with a null marshaller.
    value?.forEach { value_ ->
        listItemWriter.writeObject(marshaller = value_?.marshaller())
      }
  }
}
