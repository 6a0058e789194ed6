/*
 * Writes a nullable list of Squad values to an Apollo list writer, one object per element, in list
 * order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GUserTeamMarshallerClosure1x1 : Function2<List<GUserTeam.Squad>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<GUserTeam.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items and returns at once.
    if (items == null) return
    for (elem in items) {
      listItemWriter.writeObject(elem.marshaller())
    }
  }
}
