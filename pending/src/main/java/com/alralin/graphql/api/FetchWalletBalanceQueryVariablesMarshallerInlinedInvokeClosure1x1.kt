package com.alralin.graphql.api

import java.io.IOException
import o.onFastForward
import o.onMediaButtonEvent

class FetchWalletBalanceQueryVariablesMarshallerInlinedInvokeClosure1x1: onFastForward {
  private val query: FetchWalletBalanceQuery

  constructor(query: FetchWalletBalanceQuery) {
    this.query = query
  }

  @Throws(IOException::class)
  override fun marshal(writer: onMediaButtonEvent) {
    // Required inputs are written on every call, in this order, even when their values are null.
    writer.values("merchantKey", query.merchantKey)
    writer.values("accountKey", query.accountKey)
    writer.values("customerId", query.customerId)
    writer.values("checksum", query.checksum)
    writer.values("base64Request", query.base64Request)
    // Optional inputs are written only when they are set
    if (query.deviceId.values_4) {
      writer.values("deviceId", query.deviceId.valueOf as String?)
    }
    // walletName is always sent, as its raw enum value.
    writer.values("walletName", query.walletName.rawValue)
    if (query.transactionAmount.values_4) {
      // Numeric inputs go through InstrumentAction rather than values, so the amount keeps its
      // Double type.
      writer.InstrumentAction("transactionAmount", query.transactionAmount.valueOf as Double?)
    }
    if (query.walletVersionCode.values_4) {
      writer.InstrumentAction("walletVersionCode", query.walletVersionCode.valueOf as Int?)
    }
  }
}
