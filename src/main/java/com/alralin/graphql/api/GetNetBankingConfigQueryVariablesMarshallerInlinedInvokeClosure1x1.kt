/*
 * Writes the query's five variables as named strings taken from its properties, in the order
 * customerId, checksum, accountKey, merchantKey, then base64Request.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * An [InputFieldMarshaller] for writing the [GetNetBankingConfigQuery] variables.
 */
class GetNetBankingConfigQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: GetNetBankingConfigQuery) :
    InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // The keys are the GraphQL variable names, so renaming one here sends its value under a
    // different variable.
    writer.writeString("customerId", query.customerId)
    writer.writeString("checksum", query.checksum)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("base64Request", query.base64Request)
  }
}
