/*
 * Writes the plugin order mutation's variables to an Apollo input writer: strings and the amount
 * as scalars, and postPaymentUrl, customer and bankAccountDetails as nested objects through their
 * own marshallers, with every field written unconditionally.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class CreateUPIPluginOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(
    private val mutation: CreateUPIPluginOrderMutation
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("orderNumber", mutation.orderNumber)
    writer.writeDouble("amount", mutation.amount.toDouble())
    writer.writeString("checksum", mutation.checksum)
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
    writer.writeObject("customer", mutation.customer.marshaller())
    writer.writeObject("bankAccountDetails", mutation.bankAccountDetails.marshaller())
  }
}
