/*
 * Writes a list of tour ids as GraphQL list items, one int per element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter

class ExcludedTourIdsForPromotionalTourMatchesWriter(
  private val value: List<*>
) : ListWriter {

  override fun write(listItemWriter: ListItemWriter) {

    // Non-Number elements fail the cast, and toInt narrows wider numbers such as Long.
    value.forEach { listItemWriter.writeInt((it as Number).toInt()) }

  }
}
