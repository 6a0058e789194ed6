package com.alralin.graphql.api

import o.onFastForward
import o.onMediaButtonEvent

public class WalletAutoDebitMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: WalletAutoDebitMutation
) : onFastForward {
  /**
   * Writes the auto-debit variables; customer and postPaymentUrl are nested input objects written
   * through their own marshallers.
   */
  public override fun marshal(writer: onMediaButtonEvent) {
    writer.values("merchantKey", mutation.merchantKey)
    writer.values("accountKey", mutation.accountKey)
    writer.Instrument("customer", mutation.customer.marshaller())
    writer.values("base64Request", mutation.base64Request)
    writer.values("checksum", mutation.checksum)
    writer.values("walletName", mutation.walletName.rawValue)
    writer.values("orderNumber", mutation.orderNumber)
    writer.InstrumentAction("amount", mutation.amount)
    writer.Instrument("postPaymentUrl", mutation.postPaymentUrl.marshaller())
    if (mutation.deviceId.values_4) {
      writer.values("deviceId", mutation.deviceId.valueOf as String?)
    }
    if (mutation.offerTags.values_4) {
      // A set-but-null list must still be written, so the null case passes a null action rather
      // than skipping the key.
      val valueOf = mutation.offerTags.valueOf as List<String>?
      val action = if (valueOf != null) {
        // Each string is written as one list item in iteration order, e.g. ["a","b"] produces two
        // items a then b.
        onMediaButtonEvent.InstrumentAction { listItemWriter ->
          for (it in valueOf) {
            listItemWriter.valueOf(it)
          }
        }
      } else null
      // Reached only when offerTags was set; an empty list is written as an empty array, not
      // omitted.
      writer.`$values`("offerTags", action)
    }
    if (mutation.walletVersionCode.values_4) {
      writer.InstrumentAction("walletVersionCode", mutation.walletVersionCode.valueOf as Int?)
    }
  }
}
