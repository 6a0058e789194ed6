/*
 * Writes the variables of one GetUpiIntentAppListQuery into an InputFieldWriter; all five are
 * written unconditionally, with none treated as optional.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class GetUpiIntentAppListQueryVariablesMarshallerInlinedInvokeClosure1x1(
  private val query: GetUpiIntentAppListQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", query.merchantKey)
    writer.writeString("accountKey", query.accountKey)
    // customer is a nested input object, so it goes through its own marshaller instead of being
    // written as a string.
    writer.writeObject("customer", query.customer.marshaller())
    writer.writeString("base64Request", query.base64Request)
    writer.writeString("checksum", query.checksum)
  }
}
