package com.alralin.graphql.api

import o.onFastForward
import o.onMediaButtonEvent

/**
 * A [onFastForward] for writing the [GetNetBankingConfigQuery] variables.
 */
class GetNetBankingConfigQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: GetNetBankingConfigQuery) :
    onFastForward {
  override fun marshal(writer: onMediaButtonEvent) {
    // These keys must match the operation's declared variable names exactly, or the server will
    // not bind them.
    writer.values("customerId", query.customerId)
    writer.values("checksum", query.checksum)
    writer.values("accountKey", query.accountKey)
    writer.values("merchantKey", query.merchantKey)
    writer.values("base64Request", query.base64Request)
  }
}
