/*
 * Writes the variables of a HomeUpcomingMatchesQuery into an InputFieldWriter under fixed names,
 * reading every value from the query passed to the constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class HomeUpcomingMatchesQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: HomeUpcomingMatchesQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // slug, wlsId and pageCount are always written, whatever their values.
    writer.writeString("slug", query.slug)
    writer.writeInt("wlsId", query.wlsId)
    writer.writeInt("pageCount", query.pageCount)
    // Optional inputs are written only when they were defined
    if (query.personalizedVariant.defined) {
      writer.writeString("personalizedVariant", query.personalizedVariant.value)
    }
    if (query.shouldShowMarqueePlayers.defined) {
      writer.writeBoolean("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.value)
    }
    // pageSize is always written and sits between the optional inputs, so the written order stays
    // fixed on every call.
    writer.writeInt("pageSize", query.pageSize)
    // experiments goes out as a nested input object built by its own marshaller, not as a scalar.
    writer.writeObject("experiments", query.experiments.marshaller())
    if (query.tourPillsPersonalizationVariant.defined) {
      writer.writeString("tourPillsPersonalizationVariant",
          query.tourPillsPersonalizationVariant.value)
    }
  }
}
