/*
 * Writes the variables of the WalletAddMoneyMutation it holds into an InputFieldWriter. Required
 * inputs are written every time, customer is written as a nested object through its own
 * marshaller, and walletName is sent as its raw string value. The two optional inputs are written
 * only when their wrapper is marked defined.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class WalletAddMoneyMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: WalletAddMoneyMutation
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeObject("customer", mutation.customer.marshaller())
    writer.writeString("checksum", mutation.checksum)
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeString("walletName", mutation.walletName.rawValue)
    writer.writeDouble("amount", mutation.amount)
    writer.writeString("redirectUrl", mutation.redirectUrl)
    // An undefined input is left out of the variables entirely, while a defined input whose value
    // is null is still written as null; the cast restores the nullable type held by the wrapper.
    if (mutation.walletVersionCode.defined) {
      writer.writeInt("walletVersionCode", mutation.walletVersionCode.value as Int?)
    }
    if (mutation.orderNumber.defined) {
      writer.writeString("orderNumber", mutation.orderNumber.value as String?)
    }
  }
}
