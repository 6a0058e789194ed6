/*
 * Writes the mutation's variables into an InputFieldWriter under their GraphQL names, in a fixed
 * order. Nested inputs go through their own marshallers, and the optional tag list goes through
 * BnplAutoDebitPayOfferTagsWriter.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class BnplAutoDebitPayMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: BnplAutoDebitPayMutation
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeString("accountKey", mutation.accountKey)
    // customer and postPaymentUrl are nested input objects, so each one's own marshaller writes
    // its fields.
    writer.writeObject("customer", mutation.customer.marshaller())
    // The enum is sent as its rawValue string.
    writer.writeString("bnplName", mutation.bnplName.rawValue)
    writer.writeDouble("amount", mutation.amount)
    writer.writeString("orderNumber", mutation.orderNumber)
    writer.writeObject("postPaymentUrl",
        mutation.postPaymentUrl.marshaller()
    )
    // offerTags is optional: written only when it was set, as null when set without a value
    if (mutation.offerTags.defined) {
      writer.writeList("offerTags", mutation.offerTags.value?.let { list ->
          BnplAutoDebitPayOfferTagsWriter(list = list) })

    }
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeString("checksum", mutation.checksum)
  }
}
