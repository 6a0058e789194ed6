/*
 * Writes FilterValues inputs as nested GraphQL objects through each one's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter

class FilterValuesWriter(
  private val value: List<*>
) : ListWriter {

  /**
   * Only the List type is checked by the cast, so a non-FilterValues element throws when its
   * marshaller is fetched.
   */
  override fun write(listItemWriter: ListItemWriter) {

    (value as List<FilterValues>).forEach { listItemWriter.writeObject(it.marshaller()) }

  }
}
