/*
 * Writes the variables of the WalletOtpValidateMutation it holds into an InputFieldWriter. The
 * OTP, validateToken, deviceId and the other required inputs are written every time, customer is
 * written through its own marshaller, and walletName is sent as its raw string value.
 * transactionAmount and walletVersionCode are written only when defined.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class WalletOtpValidateMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: WalletOtpValidateMutation
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeObject("customer", mutation.customer.marshaller())
    writer.writeString("otp", mutation.otp)
    writer.writeString("validateToken", mutation.validateToken)
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeString("checksum", mutation.checksum)
    writer.writeString("deviceId", mutation.deviceId)
    writer.writeString("walletName", mutation.walletName.rawValue)
    // A transactionAmount that was never set is omitted, but one explicitly set to null is written
    // as a null double; the cast recovers that nullable value from the wrapper.
    if (mutation.transactionAmount.defined) {
      writer.writeDouble("transactionAmount", mutation.transactionAmount.value as Double?)
    }
    if (mutation.walletVersionCode.defined) {
      writer.writeInt("walletVersionCode", mutation.walletVersionCode.value as Int?)
    }
  }
}
