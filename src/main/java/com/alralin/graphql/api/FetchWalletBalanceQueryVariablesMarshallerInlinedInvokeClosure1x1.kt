/*
 * Writes a FetchWalletBalanceQuery's variables into an InputFieldWriter: five strings and
 * walletName on every call, three optional inputs only when defined.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class FetchWalletBalanceQueryVariablesMarshallerInlinedInvokeClosure1x1: InputFieldMarshaller {
  private val query: FetchWalletBalanceQuery

  constructor(query: FetchWalletBalanceQuery) {
    this.query = query
  }

  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("customerId", query.customerId)
    writer.writeString("checksum", query.checksum)
    writer.writeString("base64Request", query.base64Request)
    // Optional inputs are written only when they are set
    if (query.deviceId.defined) {
      writer.writeString("deviceId", query.deviceId.value as String?)
    }
    // walletName has no defined check, so it is always written as its rawValue string.
    writer.writeString("walletName", query.walletName.rawValue)
    if (query.transactionAmount.defined) {
      writer.writeDouble("transactionAmount", query.transactionAmount.value as Double?)
    }
    if (query.walletVersionCode.defined) {
      writer.writeInt("walletVersionCode", query.walletVersionCode.value as Int?)
    }
  }
}
