/*
 * Writes each TeamCardBackground in the list as an object through its own marshaller, keeping list
 * order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GUserTeamMarshallerClosure1x2 : Function2<List<GUserTeam.TeamCardBackground>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<GUserTeam.TeamCardBackground>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped, so no items are written to the writer.
    if (items == null) return
    for (elem in items) {
      listItemWriter.writeObject(elem.marshaller())
    }
  }
}
