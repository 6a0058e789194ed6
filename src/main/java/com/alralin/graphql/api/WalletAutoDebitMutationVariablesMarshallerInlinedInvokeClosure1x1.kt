/*
 * Writes the variables of the WalletAutoDebitMutation it holds into an InputFieldWriter. Here
 * orderNumber is required and always written, and customer and postPaymentUrl are nested objects
 * written by their own marshallers. deviceId, offerTags and walletVersionCode are optional and are
 * written only when their wrapper is marked defined.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class WalletAutoDebitMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: WalletAutoDebitMutation
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeString("accountKey", mutation.accountKey)
    writer.writeObject("customer", mutation.customer.marshaller())
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeString("checksum", mutation.checksum)
    writer.writeString("walletName", mutation.walletName.rawValue)
    writer.writeString("orderNumber", mutation.orderNumber)
    writer.writeDouble("amount", mutation.amount)
    // postPaymentUrl is an input object rather than a scalar, so its fields come from its own
    // marshaller and are not flattened into this one.
    writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
    if (mutation.deviceId.defined) {
      writer.writeString("deviceId", mutation.deviceId.value as String?)
    }
    if (mutation.offerTags.defined) {
      val valueOf = mutation.offerTags.value as List<String>?
      val action = if (valueOf != null) {
        InputFieldWriter.ListWriter { listItemWriter ->
          for (it in valueOf) {
            listItemWriter.writeString(it)
          }
        }
      } else null
      writer.writeList("offerTags", action)
    }
    if (mutation.walletVersionCode.defined) {
      writer.writeInt("walletVersionCode", mutation.walletVersionCode.value as Int?)
    }
  }
}
