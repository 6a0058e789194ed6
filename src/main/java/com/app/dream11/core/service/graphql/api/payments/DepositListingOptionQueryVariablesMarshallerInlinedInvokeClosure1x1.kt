/*
 * Writes the query's variables into an InputFieldWriter. The page and amount inputs are optional
 * and are written only when defined, while version is always written.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class DepositListingOptionQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: DepositListingOptionQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // A defined page whose value is null writes null for page; otherwise the enum's rawValue
    // string is sent.
    if (query.page.defined) writer.writeString("page", query.page.value?.rawValue)
    writer.writeString("version", query.version)
    // An undefined amount sends no amount key at all, and a defined one passes its value, which
    // may be null, to writeDouble.
    if (query.amount.defined) writer.writeDouble("amount", query.amount.value)
  }
}
