/*
 * Writes the variables of one AmazonpayOrderMutation into an InputFieldWriter: six scalar fields,
 * then two nested input objects through their own marshallers, and offerTags as a string list only
 * when it is defined.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter

class AmazonpayOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val `$mutation`: AmazonpayOrderMutation
) : InputFieldMarshaller {

  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("accountKey", `$mutation`.accountKey)
    writer.writeString("merchantKey", `$mutation`.merchantKey)
    writer.writeString("orderNumber", `$mutation`.orderNumber)
    writer.writeDouble("amount", `$mutation`.amount)
    writer.writeString("checksum", `$mutation`.checksum)
    writer.writeString("base64Request", `$mutation`.base64Request)
    writer.writeObject("customer", `$mutation`.customer.marshaller())
    writer.writeObject("postPaymentUrl", `$mutation`.postPaymentUrl.marshaller())
    // offerTags is only sent when it was explicitly set
    if (`$mutation`.offerTags.defined) {
      val input__offerTags = `$mutation`.offerTags.value

      // A defined but null offerTags is still written, as an explicit null list, whereas an
      // undefined one is left out entirely.
      writer.writeList("offerTags", if(input__offerTags != null) object : ListWriter {
        override fun write(listItemWriter: ListItemWriter) {
          for (item in input__offerTags) {
            listItemWriter.writeString(item)
          }
        }
      } else null)
    }
  }
}
