/*
 * Writes the intent order mutation's variables to an Apollo input writer in a fixed order, with
 * customer and postPaymentUrl written as nested objects through their own marshallers.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class CreateUPIIntentOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(
    private val mutation: CreateUPIIntentOrderMutation
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeString("orderNumber", mutation.orderNumber)
    writer.writeDouble("amount", mutation.amount)
    writer.writeString("checksum", mutation.checksum)
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeObject("customer", mutation.customer.marshaller())
    writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
    // pspName is written only when its Input wrapper is defined, so an unset value is left out of
    // the variables instead of being sent as null.
    if (mutation.pspName.defined) {
      writer.writeString("pspName", mutation.pspName.value)
    }
  }
}
