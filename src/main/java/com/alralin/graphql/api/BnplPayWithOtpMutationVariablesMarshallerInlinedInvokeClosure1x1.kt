/*
 * Writes the BnplPayWithOtp mutation's variables into an input writer, one named field per
 * property of the mutation held at construction.
 */
package com.alralin.graphql.api

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class BnplPayWithOtpMutationVariablesMarshallerInlinedInvokeClosure1x1(private val mutation: BnplPayWithOtpMutation) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", mutation.merchantKey)
        writer.writeString("accountKey", mutation.accountKey)
        // customer is a nested input object, so it goes through its own marshaller.
        writer.writeObject("customer", mutation.customer.marshaller())
        // bnplName is sent as its rawValue string.
        writer.writeString("bnplName", mutation.bnplName.rawValue)
        writer.writeString("txnRefNo", mutation.txnRefNo)
        writer.writeString("otp", mutation.otp)
        writer.writeString("base64Request", mutation.base64Request)
        writer.writeString("checksum", mutation.checksum)
    }
}
