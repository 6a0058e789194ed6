/*
 * Writes the variables of a PayWithCardMutation into an InputFieldWriter, one named field per
 * property, identifying the card by cardToken. customer and postPaymentUrl are written through
 * their own nested marshallers. consentType is the only input that can be omitted.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.ConsentType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PayWithCardMutationVariablesMarshallerInlinedInvokeClosure1x1(private val mutation: PayWithCardMutation) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", mutation.merchantKey)
        writer.writeString("accountKey", mutation.accountKey)
        writer.writeObject("customer", mutation.customer.marshaller())
        writer.writeString("orderNumber", mutation.orderNumber)
        writer.writeString("cardToken", mutation.cardToken)
        writer.writeDouble("amount", mutation.amount)
        writer.writeString("cvv", mutation.cvv)
        writer.writeString("checksum", mutation.checksum)
        writer.writeString("base64Request", mutation.base64Request)
        writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
        // Optional input is written only when it was explicitly set
        if (mutation.consentType.defined) {
            // An absent consentType leaves the key out, while a defined null is written as null.
            // Any set enum value is sent as its rawValue.
            writer.writeString("consentType", (mutation.consentType.value as ConsentType?)?.rawValue)
        }
    }
}
