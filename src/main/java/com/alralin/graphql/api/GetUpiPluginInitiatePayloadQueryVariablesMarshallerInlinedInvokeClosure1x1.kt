/*
 * Writes the initiate payload query's variables: udfParameters as a JSON object custom value when
 * defined, the customer through its own marshaller, then accountKey and merchantKey as strings.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetUpiPluginInitiatePayloadQueryVariablesMarshallerInlinedInvokeClosure1x1(
    internal val query: GetUpiPluginInitiatePayloadQuery
) : InputFieldMarshaller {

    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // Optional input: only written when it was explicitly set.
        if (query.udfParameters.defined) {
            writer.writeCustom("udfParameters", CustomType.JSONOBJECT, query.udfParameters.value)
        }
        // Customer is written as a nested object, so its fields come from the customer input's
        // marshaller rather than from this one.
        writer.writeObject("customer", query.customer.marshaller())
        writer.writeString("accountKey", query.accountKey)
        writer.writeString("merchantKey", query.merchantKey)
    }
}
