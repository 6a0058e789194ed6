/*
 * Writes each string of the list through the ListItemWriter in list order; a null list and an
 * empty list both write nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CardBinEligibilityQueryTokenisationEnforcedConsentDetailsMarshallerClosure1x1 :
    Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeString(it) }
  }
}
