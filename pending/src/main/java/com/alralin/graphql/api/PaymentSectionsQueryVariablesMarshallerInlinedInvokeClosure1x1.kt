package com.alralin.graphql.api

import java.io.IOException
import o.onFastForward
import o.onMediaButtonEvent

// Writes the query's variables as string input fields.
class PaymentSectionsQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: PaymentSectionsQuery) : onFastForward {
  @Throws(IOException::class)
  override fun marshal(writer: onMediaButtonEvent) {
    // Names must match the query's declared variables; all five are always written in this fixed
    // order.
    writer.values("merchantKey", query.merchantKey)
    writer.values("accountKey", query.accountKey)
    writer.values("customerId", query.customerId)
    writer.values("checksum", query.checksum)
    writer.values("base64Request", query.base64Request)
  }
}
