package com.alralin.graphql.api

import o.onFastForward
import o.onMediaButtonEvent

public class WalletCreateOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: WalletCreateOrderMutation
) : onFastForward {
  /**
   * Writes the create-order variables; here orderNumber and deviceId are required, unlike in the
   * add-money and auto-debit mutations.
   */
  public override fun marshal(writer: onMediaButtonEvent) {
    writer.values("accountKey", mutation.accountKey)
    writer.values("merchantKey", mutation.merchantKey)
    writer.values("orderNumber", mutation.orderNumber)
    writer.InstrumentAction("amount", mutation.amount)
    writer.Instrument("customer", mutation.customer.marshaller())
    writer.values("deviceId", mutation.deviceId)
    writer.values("checksum", mutation.checksum)
    writer.values("base64Request", mutation.base64Request)
    writer.Instrument("postPaymentUrl", mutation.postPaymentUrl.marshaller())
    writer.values("walletName", mutation.walletName.rawValue)
    if (mutation.walletVersionCode.values_4) {
      writer.InstrumentAction("walletVersionCode", mutation.walletVersionCode.valueOf as Int?)
    }
    // orderType is always written, after the optional walletVersionCode; it is sent as its
    // rawValue string.
    writer.values("orderType", mutation.orderType.rawValue)
  }
}
