/*
 * Serialises a VerifyAndUpdateTxnMutation's variables into an InputFieldWriter; the optional
 * pspResponse is written only when defined.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VerifyAndUpdateTxnMutationVariablesMarshallerInlinedInvokeClosure1x1(private val mutation: VerifyAndUpdateTxnMutation) :
    InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // accountKey, merchantKey and transactionRefNumber are written on every call, in this
        // order, whatever their values.
        writer.writeString("accountKey", mutation.accountKey)
        writer.writeString("merchantKey", mutation.merchantKey)
        writer.writeString("transactionRefNumber", mutation.transactionRefNumber)
        // Optional input: only written when it was set
        if (mutation.pspResponse.defined) {
            writer.writeString("pspResponse", mutation.pspResponse.value)
        }
    }
}
