/*
 * Writes an OffersQuery's variables into a request: slug is always written, while bannerSize,
 * types and utmParams are written only when their optional holder is defined.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class OffersQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: OffersQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    // A defined holder with a null value still calls the writer and passes null, whereas an
    // undefined holder skips the key entirely.
    if (query.bannerSize.defined) {
      writer.writeString("bannerSize", query.bannerSize.value?.rawValue)
    }
    if (query.types.defined) {
      // Each element is written as its rawValue string, keeping list order.
      writer.writeList("types", query.types.value?.let { value -> InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value -> listItemWriter.writeString(value.rawValue) }
        } }
      )
    }
    if (query.utmParams.defined) {
      writer.writeObject("utmParams", query.utmParams.value?.marshaller())
    }
  }
}
