/*
 * Writes the onboarding payload query's variables: the same udfParameters, customer, accountKey
 * and merchantKey as the initiate query, plus the optional checksum and base64Request strings.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetUpiPluginOnboardingPayloadQueryVariablesMarshallerInlinedInvokeClosure1x1(
    internal val query: GetUpiPluginOnboardingPayloadQuery
) : InputFieldMarshaller {

    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // Optional inputs are only written when they were explicitly set.
        if (query.udfParameters.defined) {
            writer.writeCustom("udfParameters", CustomType.JSONOBJECT, query.udfParameters.value)
        }
        writer.writeObject("customer", query.customer.marshaller())
        writer.writeString("accountKey", query.accountKey)
        writer.writeString("merchantKey", query.merchantKey)
        // Checksum and base64Request follow the same rule as udfParameters: when not defined, the
        // key is left out of the variables entirely instead of being written with a null value.
        if (query.checksum.defined) {
            writer.writeString("checksum", query.checksum.value)
        }
        if (query.base64Request.defined) {
            writer.writeString("base64Request", query.base64Request.value)
        }
    }
}
