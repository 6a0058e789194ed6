package com.alralin.graphql.api

import o.onFastForward
import o.onMediaButtonEvent

public class WalletAddMoneyMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: WalletAddMoneyMutation
) : onFastForward {
  /**
   * Writes the add-money variables; required fields are always written, optional ones only when
   * set.
   */
  public override fun marshal(writer: onMediaButtonEvent) {
    writer.values("merchantKey", mutation.merchantKey)
    writer.values("accountKey", mutation.accountKey)
    writer.Instrument("customer", mutation.customer.marshaller())
    writer.values("checksum", mutation.checksum)
    writer.values("base64Request", mutation.base64Request)
    // The enum is sent as its rawValue string, so the wire name comes from rawValue, not the
    // Kotlin constant name.
    writer.values("walletName", mutation.walletName.rawValue)
    writer.InstrumentAction("amount", mutation.amount)
    writer.values("redirectUrl", mutation.redirectUrl)
    // An unset optional is omitted entirely, which differs from sending an explicit null value.
    if (mutation.walletVersionCode.values_4) {
      writer.InstrumentAction("walletVersionCode", mutation.walletVersionCode.valueOf as Int?)
    }
    // Same rule as walletVersionCode: the key is absent unless orderNumber was set, even if set to
    // null.
    if (mutation.orderNumber.values_4) {
      writer.values("orderNumber", mutation.orderNumber.valueOf as String?)
    }
  }
}
