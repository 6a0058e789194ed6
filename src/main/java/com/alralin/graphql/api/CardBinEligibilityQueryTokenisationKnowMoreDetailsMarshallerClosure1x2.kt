/*
 * Writes each list element through ListItemWriter.writeString in order; a null list writes
 * nothing, and an empty list also writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CardBinEligibilityQueryTokenisationKnowMoreDetailsMarshallerClosure1x2 :
    Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeString(it) }
  }
}
