/*
 * Writes a SaveCardMutation's variables into an InputFieldWriter. The required strings and the
 * customer and expiry objects are always written, while nameOnCard, nickname, landingSource and
 * consentType are written only when their input is marked defined.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.alralin.graphql.type.ConsentType

import java.io.IOException

class SaveCardMutationVariablesMarshallerInlinedInvokeClosure1x1(
        private val mutation: SaveCardMutation
) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", mutation.merchantKey)
        writer.writeString("accountKey", mutation.accountKey)
        writer.writeString("cardNumber", mutation.cardNumber)
        // A field whose defined flag is false is skipped rather than written, but a defined field
        // may still be written with a null value.
        if (mutation.nameOnCard.defined) {
            writer.writeString("nameOnCard", mutation.nameOnCard.value as kotlin.String?)
        }
        if (mutation.nickname.defined) {
            writer.writeString("nickname", mutation.nickname.value as kotlin.String?)
        }
        // Nested inputs are written by their own marshaller under the given key.
        writer.writeObject("customer", mutation.customer.marshaller())
        writer.writeObject("expiry", mutation.expiry.marshaller())
        writer.writeString("checksum", mutation.checksum)
        writer.writeString("base64Request", mutation.base64Request)
        if (mutation.landingSource.defined) {
            writer.writeString("landingSource", mutation.landingSource.value as kotlin.String?)
        }
        if (mutation.consentType.defined) {
            // The enum is sent as its rawValue string, and a null value stays null through the
            // safe call.
            writer.writeString("consentType", (mutation.consentType.value as ConsentType?)?.rawValue)
        }
    }
}
