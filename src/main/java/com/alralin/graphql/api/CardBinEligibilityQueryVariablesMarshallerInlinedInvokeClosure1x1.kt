/*
 * Writes the variables of a CardBinEligibilityQuery as named string inputs; the five plain fields
 * are written on every call, while paymentFlow is written only when it is defined.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.BinDetailsPaymentFlow
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class CardBinEligibilityQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: CardBinEligibilityQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    writer.writeString("cardBin", query.cardBin)
    writer.writeString("checksum", query.checksum)
    writer.writeString("base64Request", query.base64Request)
    // An undefined paymentFlow is left out entirely; a defined null is written as null, and
    // otherwise the enum's rawValue string is sent.
    if (query.paymentFlow.defined) {
      writer.writeString("paymentFlow", if (query.paymentFlow.value != null) (query.paymentFlow.value as BinDetailsPaymentFlow).rawValue else null)
    }
  }
}
