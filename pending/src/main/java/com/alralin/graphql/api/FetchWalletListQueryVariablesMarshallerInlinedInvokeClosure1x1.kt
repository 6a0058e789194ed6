package com.alralin.graphql.api

import java.io.IOException
import o.onFastForward
import o.onMediaButtonEvent

class FetchWalletListQueryVariablesMarshallerInlinedInvokeClosure1x1: onFastForward {
  private val query: FetchWalletListQuery

  constructor(query: FetchWalletListQuery) {
    this.query = query
  }

  @Throws(IOException::class)
  override fun marshal(writer: onMediaButtonEvent) {
    // This query has no optional inputs, so all five are always written, with checksum written
    // last here unlike the balance query.
    writer.values("merchantKey", query.merchantKey)
    writer.values("accountKey", query.accountKey)
    writer.values("customerId", query.customerId)
    writer.values("base64Request", query.base64Request)
    writer.values("checksum", query.checksum)
  }
}
