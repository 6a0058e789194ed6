/*
 * Writes the query's five variables as named strings taken from its properties, in the order
 * customerId, checksum, accountKey, merchantKey, then base64Request.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * An [InputFieldMarshaller] for writing the [GetOTPReadConfigQuery] variables.
 */
class GetOTPReadConfigQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: GetOTPReadConfigQuery) :
    InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Keys are GraphQL variable names, so a renamed key sends its value under a different
        // variable.
        writer.writeString("customerId", query.customerId)
        writer.writeString("checksum", query.checksum)
        writer.writeString("accountKey", query.accountKey)
        writer.writeString("merchantKey", query.merchantKey)
        writer.writeString("base64Request", query.base64Request)
    }
}
