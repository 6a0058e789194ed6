/*
 * Writes ProfileQuery.sites as a list of strings when the variables marshaller calls writeList for
 * "sites".
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldWriter

internal class ProfileQuerySitesWriter(private val query: ProfileQuery) : Function1<InputFieldWriter.ListItemWriter, Unit> {
  override fun invoke(listItemWriter: InputFieldWriter.ListItemWriter) {
    for (value in query.sites) {
      // Entries keep their order, with one writeString per entry, so an empty sites list writes no
      // items.
      listItemWriter.writeString(value)
    }
  }
}
