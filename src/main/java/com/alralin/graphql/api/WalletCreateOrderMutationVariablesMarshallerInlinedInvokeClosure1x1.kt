/*
 * Writes the variables of the WalletCreateOrderMutation it holds into an InputFieldWriter. Every
 * input is written unconditionally except walletVersionCode. customer and postPaymentUrl are
 * written as nested objects through their own marshallers, and walletName and orderType are sent
 * as their raw string values.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class WalletCreateOrderMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: WalletCreateOrderMutation
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeString("orderNumber", mutation.orderNumber)
    writer.writeDouble("amount", mutation.amount)
    writer.writeObject("customer", mutation.customer.marshaller())
    writer.writeString("deviceId", mutation.deviceId)
    writer.writeString("checksum", mutation.checksum)
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
    writer.writeString("walletName", mutation.walletName.rawValue)
    // walletVersionCode is the only optional input here and is skipped when undefined. orderType
    // follows this check, so it is written whether or not a version code is present.
    if (mutation.walletVersionCode.defined) {
      writer.writeInt("walletVersionCode", mutation.walletVersionCode.value as Int?)
    }
    writer.writeString("orderType", mutation.orderType.rawValue)
  }
}
