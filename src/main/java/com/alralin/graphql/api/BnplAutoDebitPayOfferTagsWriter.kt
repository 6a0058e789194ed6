/*
 * Writes each offer tag string as one list item, in list order; an empty list writes no items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

class BnplAutoDebitPayOfferTagsWriter(
  private val list: List<String>
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    list.forEach { item ->
      listItemWriter.writeString(item)
    }
  }
}
