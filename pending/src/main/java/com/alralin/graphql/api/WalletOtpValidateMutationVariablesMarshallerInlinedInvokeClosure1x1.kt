package com.alralin.graphql.api

import o.onFastForward
import o.onMediaButtonEvent

public class WalletOtpValidateMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: WalletOtpValidateMutation
) : onFastForward {
  /**
   * Writes the OTP-validate variables; otp and validateToken are required strings.
   */
  public override fun marshal(writer: onMediaButtonEvent) {
    writer.values("merchantKey", mutation.merchantKey)
    writer.values("accountKey", mutation.accountKey)
    writer.Instrument("customer", mutation.customer.marshaller())
    writer.values("otp", mutation.otp)
    writer.values("validateToken", mutation.validateToken)
    writer.values("base64Request", mutation.base64Request)
    writer.values("checksum", mutation.checksum)
    writer.values("deviceId", mutation.deviceId)
    writer.values("walletName", mutation.walletName.rawValue)
    if (mutation.transactionAmount.values_4) {
      // transactionAmount is written only when set, as a Double, so an unset amount is absent
      // rather than null.
      writer.InstrumentAction("transactionAmount", mutation.transactionAmount.valueOf as Double?)
    }
    if (mutation.walletVersionCode.values_4) {
      writer.InstrumentAction("walletVersionCode", mutation.walletVersionCode.valueOf as Int?)
    }
  }
}
