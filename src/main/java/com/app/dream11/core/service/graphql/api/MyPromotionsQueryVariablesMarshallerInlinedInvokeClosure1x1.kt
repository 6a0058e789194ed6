/*
 * Writes a MyPromotionsQuery's variables into GraphQL input. slug is written first and
 * unconditionally, and the optional variables follow in a fixed order. Lists and nested objects
 * are handed to their own writers or marshallers.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class MyPromotionsQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: MyPromotionsQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    // Optional variables are written only when they were explicitly defined
    if(query.bannerSize.defined) {
      // A defined bannerSize whose value is null still writes the key, with a null value.
      writer.writeString("bannerSize", query.bannerSize.value?.rawValue)
    }
    if(query.type.defined) {
      // FeedBannerTypeListWriter turns the enum list into raw strings, and a null list is passed
      // on as null.
      writer.writeList("type", query.type.value?.let { FeedBannerTypeListWriter(it) })
    }
    if(query.startDate.defined) {
      // Both dates go through the CustomType.DATE scalar rather than as plain strings.
      writer.writeCustom("startDate", CustomType.DATE, query.startDate.value)
    }
    if(query.endDate.defined) {
      writer.writeCustom("endDate", CustomType.DATE, query.endDate.value)
    }
    if(query.tourId.defined) {
      writer.writeInt("tourId", query.tourId.value)
    }
    if(query.utmParams.defined) {
      writer.writeObject("utmParams", query.utmParams.value?.marshaller())
    }
  }

}
