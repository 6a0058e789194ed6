/*
 * Writes a PhonePeOrderMutation's variables into an Apollo InputFieldWriter: six scalar fields,
 * then two nested objects through their own marshallers, then offerTags only when it is defined.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PhonePeOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: PhonePeOrderMutation
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeString("orderNumber", mutation.orderNumber)
    writer.writeDouble("amount", mutation.amount)
    writer.writeString("checksum", mutation.checksum)
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeObject("customer", mutation.customer.marshaller())
    writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
    // An undefined Input writes nothing, so the key is left out entirely rather than sent as null.
    if (mutation.offerTags.defined) {
      // A defined but null value gives a null listWriter; otherwise each tag is written as a
      // string in list order.
      val listWriter = mutation.offerTags.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          for (item in value) {
            listItemWriter.writeString(item)
          }
        }
      }
      writer.writeList("offerTags", listWriter)
    }
  }
}
