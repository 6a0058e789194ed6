package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller as onFastForward
import com.apollographql.apollo.api.internal.InputFieldWriter as onMediaButtonEvent

/**
 * A [onFastForward] for writing the [GetNetBankingConfigQuery] variables.
 */
class GetNetBankingConfigQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: GetNetBankingConfigQuery) :
    onFastForward {
  override fun marshal(writer: onMediaButtonEvent) {
    // These keys must match the operation's declared variable names exactly, or the server will
    // not bind them.
    writer.writeString("customerId", query.customerId)
    writer.writeString("checksum", query.checksum)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("base64Request", query.base64Request)
  }
}
