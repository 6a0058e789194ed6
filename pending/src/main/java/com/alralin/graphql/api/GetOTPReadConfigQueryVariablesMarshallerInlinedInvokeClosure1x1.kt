package com.alralin.graphql.api

import o.onFastForward
import o.onMediaButtonEvent

/**
 * A [onFastForward] for writing the [GetOTPReadConfigQuery] variables.
 */
class GetOTPReadConfigQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: GetOTPReadConfigQuery) :
    onFastForward {
    override fun marshal(writer: onMediaButtonEvent) {
        // Keys must match the declared variable names exactly, or the server will not bind them.
        writer.values("customerId", query.customerId)
        writer.values("checksum", query.checksum)
        writer.values("accountKey", query.accountKey)
        writer.values("merchantKey", query.merchantKey)
        writer.values("base64Request", query.base64Request)
    }
}
