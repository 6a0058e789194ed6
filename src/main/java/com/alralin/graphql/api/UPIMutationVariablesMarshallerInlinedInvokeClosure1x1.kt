/*
 * Copies the input variables of a UPIMutation into an Apollo InputFieldWriter, one named field at
 * a time. Plain values go in as strings or a double. The customer and postPaymentUrl objects are
 * written through their own marshallers. The payment instrument enum is sent as its raw string
 * value.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class UPIMutationVariablesMarshallerInlinedInvokeClosure1x1(private val mutation: UPIMutation) : InputFieldMarshaller {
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
        writer.writeString("paymentInstrument", mutation.paymentInstrument.rawValue)
    }
}
