/*
 * Writes every variable of a PayAndSaveCardMutation into an InputFieldWriter, one named field per
 * mutation property. Scalars go out as strings, with amount as a double. The nested inputs
 * customer, postPaymentUrl and expiry are handed to their own marshallers. saveCard and
 * consentType are Apollo Input wrappers and are the only fields that may be left out.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.ConsentType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PayAndSaveCardMutationVariablesMarshallerInlinedInvokeClosure1x1(private val mutation: PayAndSaveCardMutation) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeObject("customer", mutation.customer.marshaller())
        writer.writeString("nameOnCard", mutation.nameOnCard)
        writer.writeString("orderNumber", mutation.orderNumber)
        writer.writeDouble("amount", mutation.amount)
        writer.writeString("cvv", mutation.cvv)
        writer.writeString("checksum", mutation.checksum)
        writer.writeString("base64Request", mutation.base64Request)
        writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
        // Optional inputs are written only when they were explicitly set
        if (mutation.saveCard.defined) {
            // A defined Input whose value is null still writes the saveCard key with null. Only an
            // absent Input drops the key.
            writer.writeBoolean("saveCard", mutation.saveCard.value as Boolean?)
        }
        writer.writeString("accountKey", mutation.accountKey)
        writer.writeString("merchantKey", mutation.merchantKey)
        writer.writeString("cardNumber", mutation.cardNumber)
        writer.writeString("nickname", mutation.nickname)
        writer.writeObject("expiry", mutation.expiry.marshaller())
        if (mutation.consentType.defined) {
            // The enum is sent as its rawValue string, and a defined null stays null through the
            // safe call.
            writer.writeString("consentType", (mutation.consentType.value as ConsentType?)?.rawValue)
        }
    }
}
